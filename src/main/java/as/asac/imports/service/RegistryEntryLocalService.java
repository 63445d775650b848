/*
 * Declares the local service for registry entries. It offers add overloads that build an entry
 * from a group id, old and new ids, a class name and a ServiceContext. It also offers lookups by
 * group, class name, old id, new id or type settings, group-wide deletes, and the usual create,
 * fetch, count and update operations. The interface-level @Transactional runs each method in a
 * portal-isolation transaction that rolls back on PortalException or SystemException. Read methods
 * override this with SUPPORTS and readOnly, so they join a running transaction or run without one.
 */
package as.asac.imports.service;

import as.asac.imports.model.RegistryEntry;

import com.liferay.petra.sql.dsl.query.DSLQuery;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.model.PersistedModel;
import com.liferay.portal.kernel.service.BaseLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.service.ServiceContext;
import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.transaction.Isolation;
import com.liferay.portal.kernel.transaction.Propagation;
import com.liferay.portal.kernel.transaction.Transactional;
import com.liferay.portal.kernel.util.OrderByComparator;

import java.io.Serializable;

import java.util.List;

import org.osgi.annotation.versioning.ProviderType;

/**
 * Provides the local service interface for RegistryEntry. Methods of this
 * service will not have security checks based on the propagated JAAS
 * credentials because this service can only be accessed from within the same
 * VM.
 *
 * @see RegistryEntryLocalServiceUtil
 */
@ProviderType
@Transactional(
	isolation = Isolation.PORTAL,
	rollbackFor = {PortalException.class, SystemException.class}
)
public interface RegistryEntryLocalService
	extends BaseLocalService, PersistedModelLocalService {

	public RegistryEntry addRegistryEntry(
		long registryEntryGroupId, String registryEntryOldId,
		String registryEntryNewId, long classPK, String registryEntryClassName,
		ServiceContext serviceContext);

	// This is the only add overload that takes type settings. The tests store "k=v" through it and
	// read the value back unchanged.
	public RegistryEntry addRegistryEntry(
		long registryEntryGroupId, String registryEntryOldId,
		String registryEntryNewId, long classPK, String registryEntryClassName,
		String registryEntryTypeSettings, ServiceContext serviceContext);

	public RegistryEntry addRegistryEntry(RegistryEntry registryEntry);

	// With no classPK argument, the tests expect classPK 0 and empty type settings. They also
	// expect the company and user ids to come from the ServiceContext, which holds 20 and 30 in
	// the tests.
	public RegistryEntry addRegistryEntry(
		long registryEntryGroupId, String registryEntryOldId,
		String registryEntryNewId, String registryEntryClassName,
		ServiceContext serviceContext);

	@Override
	public PersistedModel createPersistedModel(Serializable primaryKeyObj)
		throws PortalException;

	// This method is not transactional. The tests treat the returned entity as unsaved until
	// persist() is called on it.
	@Transactional(enabled = false)
	public RegistryEntry createRegistryEntry(long registryEntryId);

	// This overload removes every entry in the group, whatever its class name. The two-argument
	// form removes only one class name's entries within the group and leaves other groups
	// untouched.
	public void delete(long registryEntryGroupId);

	public void delete(long registryEntryGroupId, String registryEntryClassName);

	@Override
	public PersistedModel deletePersistedModel(PersistedModel persistedModel)
		throws PortalException;

	public RegistryEntry deleteRegistryEntry(long registryEntryId)
		throws PortalException;

	public RegistryEntry deleteRegistryEntry(RegistryEntry registryEntry);

	@Override
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public <T> T dslQuery(DSLQuery dslQuery);

	@Override
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public int dslQueryCount(DSLQuery dslQuery);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public DynamicQuery dynamicQuery();

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public <T> List<T> dynamicQuery(
		DynamicQuery dynamicQuery, int start, int end);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public <T> List<T> dynamicQuery(
		DynamicQuery dynamicQuery, int start, int end,
		OrderByComparator<T> orderByComparator);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public long dynamicQueryCount(DynamicQuery dynamicQuery);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public long dynamicQueryCount(
		DynamicQuery dynamicQuery, Projection projection);

	// Returns one entry, or null, for a group, a class name and a type-settings fragment. The
	// tests expect "mode=f" to find an entry whose settings are "layout=5\nmode=full". They expect
	// null when nothing matches or when the table cannot be read.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public RegistryEntry fecthByG_CN_TS(
		long registryEntryGroupId, String registryEntryClassName,
		String registryEntryTypeSettings);

	// Returns the entry whose new id and class name match within the group. The old-id variant
	// below works the same way on the old id column.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public RegistryEntry fechRegistryEntryByGroupIdNewIdClassName(
		long groupId, String registryEntryNewId, String registryEntryClassName);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public RegistryEntry fechRegistryEntryByGroupIdOldIdClassName(
		long groupId, String registryEntryOldId, String registryEntryClassName);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public RegistryEntry fetchRegistryEntry(long registryEntryId);

	// The tests expect results in ascending insertion order. For example, the three group-1
	// entries added as A, A, B come back in that order.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public List<RegistryEntry> findByG_CN(
		long registryEntryGroupId, String registryEntryClassName);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public List<RegistryEntry> findByGroupId(long registryEntryGroupId);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public ActionableDynamicQuery getActionableDynamicQuery();

	@Override
	public BasePersistence<RegistryEntry> getBasePersistence();

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public IndexableActionableDynamicQuery getIndexableActionableDynamicQuery();

	/**
	 * Returns the OSGi service identifier.
	 *
	 * @return the OSGi service identifier
	 */
	public String getOSGiServiceIdentifier();

	@Override
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException;

	// Passing QueryUtil.ALL_POS for both bounds returns every entry.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public List<RegistryEntry> getRegistryEntries(int start, int end);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public int getRegistryEntriesCount();

	// Throws PortalException when no entry has the id, while fetchRegistryEntry returns null in
	// that case.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public RegistryEntry getRegistryEntry(long registryEntryId)
		throws PortalException;

	// The tests expect true only when the group, the new id and the class name all match. The old
	// id "o1" or the class name B gives false here.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public boolean hasRegistryEntryByGroupIdNewIdClassName(
		long groupId, String registryEntryNewId, String registryEntryClassName);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public boolean hasRegistryEntryByGroupIdOldIdClassName(
		long groupId, String registryEntryOldId, String registryEntryClassName);

	// Writes the entity's current field values back. The tests change a new id from n1 to n2 and
	// read n2 back by id.
	public RegistryEntry updateRegistryEntry(RegistryEntry registryEntry);

}
