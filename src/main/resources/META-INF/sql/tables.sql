create table asacimports_RegistryEntry (
	registryEntryId LONG not null primary key,
	groupId LONG,
	registryEntryOldId VARCHAR(75) null,
	registryEntryNewId VARCHAR(75) null,
	registryEntryClassPK LONG,
	registryEntryClassName VARCHAR(75) null,
	registryEntryTypeSettings TEXT null,
	companyId LONG,
	userId LONG,
	userName VARCHAR(75) null,
	createDate DATE null,
	modifiedDate DATE null
);
