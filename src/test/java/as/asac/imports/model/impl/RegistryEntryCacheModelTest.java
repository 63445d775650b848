/*
 * Checks that a registry entry survives the cache path. The entry goes through toCacheModel,
 * writeExternal into a byte stream, readExternal into a fresh RegistryEntryCacheModel, and then
 * toEntityModel. Every field is compared afterwards, including how null values come back.
 */
package as.asac.imports.model.impl;

import as.asac.imports.model.RegistryEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

public class RegistryEntryCacheModelTest {

	@Test
	public void testRoundTrip() throws Exception {
		RegistryEntry registryEntry = new RegistryEntryImpl();

		registryEntry.setRegistryEntryId(1L);
		registryEntry.setGroupId(2L);
		registryEntry.setRegistryEntryOldId("o");
		// The new id is set to null on purpose, and the copy is expected to carry an empty string
		// instead.
		registryEntry.setRegistryEntryNewId(null);
		registryEntry.setRegistryEntryClassPK(3L);
		registryEntry.setRegistryEntryClassName("A");
		registryEntry.setRegistryEntryTypeSettings("k=v");
		registryEntry.setCompanyId(4L);
		registryEntry.setUserId(5L);
		registryEntry.setUserName("u");
		registryEntry.setCreateDate(new Date(6L));
		// A null date takes the Long.MIN_VALUE path in _toTime and is expected back as null.
		registryEntry.setModifiedDate(null);

		ByteArrayOutputStream byteArrayOutputStream =
			new ByteArrayOutputStream();

		try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(
				byteArrayOutputStream)) {

			((RegistryEntryCacheModel)registryEntry.toCacheModel()).writeExternal(
				objectOutputStream);
		}

		RegistryEntryCacheModel registryEntryCacheModel =
			new RegistryEntryCacheModel();

		registryEntryCacheModel.readExternal(
			new ObjectInputStream(
				new ByteArrayInputStream(byteArrayOutputStream.toByteArray())));

		RegistryEntry copy = registryEntryCacheModel.toEntityModel();

		// equals compares primary keys only, so this check passes whenever the id survives; the
		// field checks below cover the rest.
		Assert.assertEquals(registryEntry, copy);
		Assert.assertEquals(2L, copy.getGroupId());
		Assert.assertEquals("o", copy.getRegistryEntryOldId());
		Assert.assertEquals("", copy.getRegistryEntryNewId());
		Assert.assertEquals(3L, copy.getRegistryEntryClassPK());
		Assert.assertEquals("A", copy.getRegistryEntryClassName());
		Assert.assertEquals("k=v", copy.getRegistryEntryTypeSettings());
		Assert.assertEquals(4L, copy.getCompanyId());
		Assert.assertEquals(5L, copy.getUserId());
		Assert.assertEquals("u", copy.getUserName());
		Assert.assertEquals(new Date(6L), copy.getCreateDate());
		Assert.assertNull(copy.getModifiedDate());
	}

}
