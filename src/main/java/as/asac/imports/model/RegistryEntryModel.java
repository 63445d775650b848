/*
 * Declares the property accessors for one registry entry row: a numeric id, a group id, old and
 * new identifier strings, a class name with a class primary key, type settings text, and company,
 * user and timestamp fields. The persistence code maps each property to a table column of the same
 * name.
 */
package as.asac.imports.model;

import com.liferay.portal.kernel.model.BaseModel;

import java.util.Date;

import org.osgi.annotation.versioning.ProviderType;

/**
 * The base model interface for the RegistryEntry service. Represents a row in the &quot;asacimports_RegistryEntry&quot; database table, with each column mapped to a property of this class.
 *
 * @see RegistryEntry
 * @see as.asac.imports.model.impl.RegistryEntryModelImpl
 */
@ProviderType
public interface RegistryEntryModel extends BaseModel<RegistryEntry> {

	/**
	 * The model implementation stores the primary key in registryEntryId, so getting or setting
	 * either one reads or writes the same value.
	 */
	public long getPrimaryKey();

	public void setPrimaryKey(long primaryKey);

	public long getRegistryEntryId();

	public void setRegistryEntryId(long registryEntryId);

	public long getGroupId();

	public void setGroupId(long groupId);

	public String getRegistryEntryOldId();

	public void setRegistryEntryOldId(String registryEntryOldId);

	public String getRegistryEntryNewId();

	public void setRegistryEntryNewId(String registryEntryNewId);

	public long getRegistryEntryClassPK();

	public void setRegistryEntryClassPK(long registryEntryClassPK);

	public String getRegistryEntryClassName();

	public void setRegistryEntryClassName(String registryEntryClassName);

	public String getRegistryEntryTypeSettings();

	public void setRegistryEntryTypeSettings(String registryEntryTypeSettings);

	public long getCompanyId();

	public void setCompanyId(long companyId);

	public long getUserId();

	public void setUserId(long userId);

	public String getUserName();

	public void setUserName(String userName);

	public Date getCreateDate();

	public void setCreateDate(Date createDate);

	public Date getModifiedDate();

	public void setModifiedDate(Date modifiedDate);

}
