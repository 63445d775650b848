/*
 * Holds one registry entry's twelve column values in private fields with plain getters and
 * setters, and maps the primary key onto registryEntryId. Identity depends on the primary key
 * alone: equals, hashCode and compareTo read no other field. clone copies every field into a new
 * RegistryEntryImpl. toCacheModel copies every field into a RegistryEntryCacheModel, turning dates
 * into epoch milliseconds through _toTime.
 */
package as.asac.imports.model.impl;

import as.asac.imports.model.RegistryEntry;
import as.asac.imports.model.RegistryEntryModel;

import com.liferay.portal.kernel.model.CacheModel;
import com.liferay.portal.kernel.model.impl.BaseModelImpl;

import java.io.Serializable;

import java.util.Date;

/**
 * The base model implementation for the RegistryEntry service. Represents a row in the &quot;asacimports_RegistryEntry&quot; database table, with each column mapped to a property of this class.
 *
 * @see RegistryEntryImpl
 */
public class RegistryEntryModelImpl
	extends BaseModelImpl<RegistryEntry> implements RegistryEntryModel {

	/**
	 * The persistence code builds its SELECT, INSERT, UPDATE, DELETE and COUNT statements from
	 * this name, so renaming it changes the table that all of them use.
	 */
	public static final String TABLE_NAME = "asacimports_RegistryEntry";

	public RegistryEntryModelImpl() {
	}

	@Override
	public long getPrimaryKey() {
		return _registryEntryId;
	}

	/**
	 * This delegates to setRegistryEntryId, so the primary key and the id field cannot diverge.
	 */
	@Override
	public void setPrimaryKey(long primaryKey) {
		setRegistryEntryId(primaryKey);
	}

	@Override
	public Serializable getPrimaryKeyObj() {
		return _registryEntryId;
	}

	/**
	 * The cast requires a Long. An Integer or a String throws ClassCastException, and null throws
	 * NullPointerException on unboxing.
	 */
	@Override
	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		setPrimaryKey(((Long)primaryKeyObj).longValue());
	}

	@Override
	public Class<?> getModelClass() {
		return RegistryEntry.class;
	}

	@Override
	public String getModelClassName() {
		return RegistryEntry.class.getName();
	}

	@Override
	public long getRegistryEntryId() {
		return _registryEntryId;
	}

	@Override
	public void setRegistryEntryId(long registryEntryId) {
		_registryEntryId = registryEntryId;
	}

	@Override
	public long getGroupId() {
		return _groupId;
	}

	@Override
	public void setGroupId(long groupId) {
		_groupId = groupId;
	}

	@Override
	public String getRegistryEntryOldId() {
		return _registryEntryOldId;
	}

	@Override
	public void setRegistryEntryOldId(String registryEntryOldId) {
		_registryEntryOldId = registryEntryOldId;
	}

	@Override
	public String getRegistryEntryNewId() {
		return _registryEntryNewId;
	}

	@Override
	public void setRegistryEntryNewId(String registryEntryNewId) {
		_registryEntryNewId = registryEntryNewId;
	}

	@Override
	public long getRegistryEntryClassPK() {
		return _registryEntryClassPK;
	}

	@Override
	public void setRegistryEntryClassPK(long registryEntryClassPK) {
		_registryEntryClassPK = registryEntryClassPK;
	}

	@Override
	public String getRegistryEntryClassName() {
		return _registryEntryClassName;
	}

	@Override
	public void setRegistryEntryClassName(String registryEntryClassName) {
		_registryEntryClassName = registryEntryClassName;
	}

	@Override
	public String getRegistryEntryTypeSettings() {
		return _registryEntryTypeSettings;
	}

	@Override
	public void setRegistryEntryTypeSettings(String registryEntryTypeSettings) {
		_registryEntryTypeSettings = registryEntryTypeSettings;
	}

	@Override
	public long getCompanyId() {
		return _companyId;
	}

	@Override
	public void setCompanyId(long companyId) {
		_companyId = companyId;
	}

	@Override
	public long getUserId() {
		return _userId;
	}

	@Override
	public void setUserId(long userId) {
		_userId = userId;
	}

	@Override
	public String getUserName() {
		return _userName;
	}

	@Override
	public void setUserName(String userName) {
		_userName = userName;
	}

	@Override
	public Date getCreateDate() {
		return _createDate;
	}

	@Override
	public void setCreateDate(Date createDate) {
		_createDate = createDate;
	}

	@Override
	public Date getModifiedDate() {
		return _modifiedDate;
	}

	@Override
	public void setModifiedDate(Date modifiedDate) {
		_modifiedDate = modifiedDate;
	}

	/**
	 * Both methods return true unconditionally, so the platform's entity and finder caches may
	 * hold instances of this model.
	 */
	@Override
	public boolean isEntityCacheEnabled() {
		return true;
	}

	@Override
	public boolean isFinderCacheEnabled() {
		return true;
	}

	@Override
	public Object clone() {
		RegistryEntryImpl registryEntryImpl = new RegistryEntryImpl();

		registryEntryImpl.setRegistryEntryId(getRegistryEntryId());
		registryEntryImpl.setGroupId(getGroupId());
		registryEntryImpl.setRegistryEntryOldId(getRegistryEntryOldId());
		registryEntryImpl.setRegistryEntryNewId(getRegistryEntryNewId());
		registryEntryImpl.setRegistryEntryClassPK(getRegistryEntryClassPK());
		registryEntryImpl.setRegistryEntryClassName(getRegistryEntryClassName());
		registryEntryImpl.setRegistryEntryTypeSettings(
			getRegistryEntryTypeSettings());
		registryEntryImpl.setCompanyId(getCompanyId());
		registryEntryImpl.setUserId(getUserId());
		registryEntryImpl.setUserName(getUserName());
		registryEntryImpl.setCreateDate(getCreateDate());
		registryEntryImpl.setModifiedDate(getModifiedDate());

		registryEntryImpl.resetOriginalValues();

		return registryEntryImpl;
	}

	/**
	 * No original values are tracked, so this is a clone of the current values.
	 */
	@Override
	public RegistryEntry cloneWithOriginalValues() {
		return (RegistryEntry)clone();
	}

	/**
	 * Entries sort ascending by primary key. Long.compare avoids the overflow that subtracting
	 * keys such as Long.MIN_VALUE and 1 would cause.
	 */
	@Override
	public int compareTo(RegistryEntry registryEntry) {
		return Long.compare(getPrimaryKey(), registryEntry.getPrimaryKey());
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		// Any RegistryEntry implementation passes this check. Null fails the instanceof test, so
		// equals(null) returns false.
		if (!(object instanceof RegistryEntry)) {
			return false;
		}

		RegistryEntry registryEntry = (RegistryEntry)object;

		// Only the keys are compared, so two entries with key 5 but different old ids are equal.
		return getPrimaryKey() == registryEntry.getPrimaryKey();
	}

	@Override
	public int hashCode() {
		// The cast keeps the low 32 bits, so keys 1 and 4294967297 both hash to 1. Equal keys
		// still always give equal hashes, which matches equals.
		return (int)getPrimaryKey();
	}

	@Override
	public CacheModel<RegistryEntry> toCacheModel() {
		RegistryEntryCacheModel registryEntryCacheModel =
			new RegistryEntryCacheModel();

		// Strings are passed over as they are, nulls included. The round-trip test expects a null
		// new id to come back as an empty string.
		registryEntryCacheModel.registryEntryId = getRegistryEntryId();
		registryEntryCacheModel.groupId = getGroupId();
		registryEntryCacheModel.registryEntryOldId = getRegistryEntryOldId();
		registryEntryCacheModel.registryEntryNewId = getRegistryEntryNewId();
		registryEntryCacheModel.registryEntryClassPK = getRegistryEntryClassPK();
		registryEntryCacheModel.registryEntryClassName =
			getRegistryEntryClassName();
		registryEntryCacheModel.registryEntryTypeSettings =
			getRegistryEntryTypeSettings();
		registryEntryCacheModel.companyId = getCompanyId();
		registryEntryCacheModel.userId = getUserId();
		registryEntryCacheModel.userName = getUserName();
		// Dates go through _toTime because the cache model holds them as long values.
		registryEntryCacheModel.createDate = _toTime(getCreateDate());
		registryEntryCacheModel.modifiedDate = _toTime(getModifiedDate());

		return registryEntryCacheModel;
	}

	/**
	 * Null maps to the marker Long.MIN_VALUE so that a missing date fits in a long field. Any
	 * other date becomes its epoch milliseconds, so new Date(6L) gives 6. The round-trip test
	 * expects a null modified date to come back as null.
	 */
	private static long _toTime(Date date) {
		if (date == null) {
			return Long.MIN_VALUE;
		}

		return date.getTime();
	}

	/**
	 * A new instance holds 0 in every long field and null in every String and Date field until
	 * setters or a row mapping fill them in.
	 */
	private long _registryEntryId;
	private long _groupId;
	private String _registryEntryOldId;
	private String _registryEntryNewId;
	private long _registryEntryClassPK;
	private String _registryEntryClassName;
	private String _registryEntryTypeSettings;
	private long _companyId;
	private long _userId;
	private String _userName;
	private Date _createDate;
	private Date _modifiedDate;

}
