package as.asac.imports.service.persistence;

import as.asac.imports.model.RegistryEntry;

import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.persistence.BasePersistence;

import java.util.List;

import org.osgi.annotation.versioning.ProviderType;

/**
 * The persistence interface for the registry entry service.
 *
 * @see as.asac.imports.service.persistence.impl.RegistryEntryPersistenceImpl
 */
@ProviderType
public interface RegistryEntryPersistence extends BasePersistence<RegistryEntry> {

	public List<RegistryEntry> findByGroupId(long groupId);

	public void removeByGroupId(long groupId);

	public List<RegistryEntry> findByG_CN(
		long groupId, String registryEntryClassName);

	public void removeByG_CN(long groupId, String registryEntryClassName);

	/**
	 * Returns the registry entries of the group and class name whose type settings are like the pattern.
	 */
	public List<RegistryEntry> findByG_CN_TS(
		long groupId, String registryEntryClassName,
		String registryEntryTypeSettings);

	/**
	 * Returns the first registry entry with the old id, or <code>null</code> if none is found.
	 */
	public RegistryEntry fetchByG_OI_CN(
		long groupId, String registryEntryOldId, String registryEntryClassName);

	/**
	 * Returns the first registry entry with the new id, or <code>null</code> if none is found.
	 */
	public RegistryEntry fetchByG_NI_CN(
		long groupId, String registryEntryNewId, String registryEntryClassName);

	public RegistryEntry create(long registryEntryId);

	public RegistryEntry remove(long registryEntryId)
		throws NoSuchModelException;

	public RegistryEntry findByPrimaryKey(long registryEntryId)
		throws NoSuchModelException;

	public RegistryEntry fetchByPrimaryKey(long registryEntryId);

	public List<RegistryEntry> findAll(int start, int end);

	public int countAll();

}
