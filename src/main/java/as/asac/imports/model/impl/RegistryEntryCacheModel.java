/*
 * Holds a snapshot of one RegistryEntry as public fields, with dates stored as epoch milliseconds.
 * writeExternal and readExternal move these fields through a stream in one fixed order.
 * toEntityModel rebuilds a RegistryEntryImpl from the same fields. Equality and hashing look only
 * at the primary key registryEntryId.
 */
package as.asac.imports.model.impl;

import as.asac.imports.model.RegistryEntry;

import com.liferay.petra.lang.HashUtil;
import com.liferay.petra.string.StringBundler;
import com.liferay.portal.kernel.model.CacheModel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

/**
 * The cache model class for representing RegistryEntry in entity cache.
 */
public class RegistryEntryCacheModel implements CacheModel < RegistryEntry > , Externalizable {
/**
 * Two cache models count as equal when their registryEntryId values match, even if every other
 * field differs. Two snapshots of the same entry taken at different times therefore compare equal.
 */
@Override
public boolean equals(Object object) {
	if ( this == object) {
		return true;
	}
	if (!(object instanceof RegistryEntryCacheModel)) {
		return false;
	}
	RegistryEntryCacheModel registryEntryCacheModel = (RegistryEntryCacheModel)object;
	if (registryEntryId == registryEntryCacheModel.registryEntryId) {
		return true;
	}
	return false;
}
@Override
public int hashCode() {
	// Hashes only registryEntryId, which keeps the hash consistent with equals.
	return HashUtil.hash(0, registryEntryId);
}
@Override
public String toString() {
	// A capacity of 25 covers the 12 labels, the 12 values and the closing brace, which is exactly
	// one slot per append call.
	StringBundler sb = new StringBundler(25);
	sb.append("{registryEntryId=");
	sb.append(registryEntryId);
	sb.append(", groupId=");
	sb.append(groupId);
	sb.append(", registryEntryOldId=");
	sb.append(registryEntryOldId);
	sb.append(", registryEntryNewId=");
	sb.append(registryEntryNewId);
	sb.append(", registryEntryClassPK=");
	sb.append(registryEntryClassPK);
	sb.append(", registryEntryClassName=");
	sb.append(registryEntryClassName);
	sb.append(", registryEntryTypeSettings=");
	sb.append(registryEntryTypeSettings);
	sb.append(", companyId=");
	sb.append(companyId);
	sb.append(", userId=");
	sb.append(userId);
	sb.append(", userName=");
	sb.append(userName);
	sb.append(", createDate=");
	sb.append(createDate);
	sb.append(", modifiedDate=");
	sb.append(modifiedDate);
	sb.append("}");
	return sb.toString();
}
@Override
public RegistryEntry toEntityModel() {
	RegistryEntryImpl registryEntryImpl = new RegistryEntryImpl();
	registryEntryImpl.setRegistryEntryId(registryEntryId);
	registryEntryImpl.setGroupId(groupId);
	// A null string becomes "" on the rebuilt entity, so callers of the entity never see null for
	// this field or the other string fields handled the same way.
	if (registryEntryOldId == null) {
		registryEntryImpl.setRegistryEntryOldId("");
	}
	else {
		registryEntryImpl.setRegistryEntryOldId(registryEntryOldId);
	}
	if (registryEntryNewId == null) {
		registryEntryImpl.setRegistryEntryNewId("");
	}
	else {
		registryEntryImpl.setRegistryEntryNewId(registryEntryNewId);
	}
	registryEntryImpl.setRegistryEntryClassPK(registryEntryClassPK);
	if (registryEntryClassName == null) {
		registryEntryImpl.setRegistryEntryClassName("");
	}
	else {
		registryEntryImpl.setRegistryEntryClassName(registryEntryClassName);
	}
	if (registryEntryTypeSettings == null) {
		registryEntryImpl.setRegistryEntryTypeSettings("");
	}
	else {
		registryEntryImpl.setRegistryEntryTypeSettings(registryEntryTypeSettings);
	}
	registryEntryImpl.setCompanyId(companyId);
	registryEntryImpl.setUserId(userId);
	if (userName == null) {
		registryEntryImpl.setUserName("");
	}
	else {
		registryEntryImpl.setUserName(userName);
	}
	// Long.MIN_VALUE marks an absent date and maps back to null. Any other value becomes a Date,
	// so a stored 0 gives the epoch, not null.
	if (createDate == Long.MIN_VALUE) {
		registryEntryImpl.setCreateDate(null);
	}
	else {
		registryEntryImpl.setCreateDate(new Date(createDate));
	}
	if (modifiedDate == Long.MIN_VALUE) {
		registryEntryImpl.setModifiedDate(null);
	}
	else {
		registryEntryImpl.setModifiedDate(new Date(modifiedDate));
	}
	// Runs after every setter, so the values just copied in become the entity's starting point
	// instead of showing up as edits.
	registryEntryImpl.resetOriginalValues();
	return registryEntryImpl;
}
@Override
public void readExternal(ObjectInput objectInput) throws ClassNotFoundException, IOException {
	// Reads in exactly the order writeExternal writes. Reordering or adding a field on one side
	// without the other shifts every value that follows.
	registryEntryId = objectInput.readLong();
	groupId = objectInput.readLong();
	registryEntryOldId = objectInput.readUTF();
	registryEntryNewId = objectInput.readUTF();
	registryEntryClassPK = objectInput.readLong();
	registryEntryClassName = objectInput.readUTF();
	// This field uses readObject and writeObject instead of UTF. writeUTF rejects strings whose
	// encoded form exceeds 65535 bytes, so the object form allows longer settings text.
	registryEntryTypeSettings = (String)objectInput.readObject();
	companyId = objectInput.readLong();
	userId = objectInput.readLong();
	userName = objectInput.readUTF();
	createDate = objectInput.readLong();
	modifiedDate = objectInput.readLong();
}
@Override
public void writeExternal(ObjectOutput objectOutput) throws IOException {
	objectOutput.writeLong(registryEntryId);
	objectOutput.writeLong(groupId);
	// writeUTF throws on null, so null is written as "". A null therefore comes back from
	// readExternal as "".
	if (registryEntryOldId == null) {
		objectOutput.writeUTF("");
	}
	else {
		objectOutput.writeUTF(registryEntryOldId);
	}
	if (registryEntryNewId == null) {
		objectOutput.writeUTF("");
	}
	else {
		objectOutput.writeUTF(registryEntryNewId);
	}
	objectOutput.writeLong(registryEntryClassPK);
	if (registryEntryClassName == null) {
		objectOutput.writeUTF("");
	}
	else {
		objectOutput.writeUTF(registryEntryClassName);
	}
	if (registryEntryTypeSettings == null) {
		objectOutput.writeObject("");
	}
	else {
		objectOutput.writeObject(registryEntryTypeSettings);
	}
	objectOutput.writeLong(companyId);
	objectOutput.writeLong(userId);
	if (userName == null) {
		objectOutput.writeUTF("");
	}
	else {
		objectOutput.writeUTF(userName);
	}
	// Dates are written as raw longs, and the Long.MIN_VALUE marker for an absent date is kept.
	objectOutput.writeLong(createDate);
	objectOutput.writeLong(modifiedDate);
}
public long registryEntryId;
public long groupId;
public String registryEntryOldId;
public String registryEntryNewId;
public long registryEntryClassPK;
public String registryEntryClassName;
public String registryEntryTypeSettings;
public long companyId;
public long userId;
public String userName;
/**
 * Epoch milliseconds, where Long.MIN_VALUE means no date, as toEntityModel interprets it.
 */
public long createDate;
public long modifiedDate;
}
