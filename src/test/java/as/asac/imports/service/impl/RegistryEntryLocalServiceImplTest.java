/*
 * Exercises the registry entry local service against a real table. Each test gets the service from
 * setUp and assumes an empty table whose ids start at 1. It adds entries through the add
 * overloads, using a ServiceContext with company 20 and user 30, and reads them back through the
 * finders, the has-checks and the primary-key methods. One test compares the mapping file with the
 * table's columns, and another drops the table to check what the type-settings lookup returns when
 * it fails.
 */
package as.asac.imports.service.impl;

import as.asac.imports.model.RegistryEntry;
import as.asac.imports.portal.PortalStandIn;
import as.asac.imports.service.RegistryEntryLocalService;

import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.service.ServiceContext;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RegistryEntryLocalServiceImplTest {

	@Before
	public void setUp() throws Exception {
		// This runs before every test. The expected ids below, such as 1 for the first entry
		// added, rely on each test starting from an empty table.
		_service = PortalStandIn.start();

		_serviceContext.setCompanyId(20L);
		_serviceContext.setUserId(30L);
	}

	@Test
	public void testAddRegistryEntry() {
		// The three overloads add ids 1, 2 and 3 in call order, with classPK 0, 7 and 8.
		_service.addRegistryEntry(1L, "o1", "n1", "A", _serviceContext);
		_service.addRegistryEntry(1L, "o2", "n2", 7L, "A", _serviceContext);
		_service.addRegistryEntry(
			1L, "o3", "n3", 8L, "A", "k=v", _serviceContext);

		RegistryEntry registryEntry =
			_service.fechRegistryEntryByGroupIdOldIdClassName(1L, "o1", "A");

		Assert.assertEquals(1L, registryEntry.getRegistryEntryId());
		Assert.assertEquals("n1", registryEntry.getRegistryEntryNewId());
		// The overload without classPK is expected to give classPK 0 and empty type settings.
		Assert.assertEquals(0L, registryEntry.getRegistryEntryClassPK());
		Assert.assertEquals("", registryEntry.getRegistryEntryTypeSettings());
		Assert.assertEquals(20L, registryEntry.getCompanyId());
		Assert.assertEquals(30L, registryEntry.getUserId());
		Assert.assertNotNull(registryEntry.getCreateDate());
		Assert.assertNotNull(registryEntry.getModifiedDate());

		registryEntry = _service.fechRegistryEntryByGroupIdNewIdClassName(
			1L, "n2", "A");

		Assert.assertEquals(2L, registryEntry.getRegistryEntryId());
		Assert.assertEquals(7L, registryEntry.getRegistryEntryClassPK());

		registryEntry = _service.fechRegistryEntryByGroupIdNewIdClassName(
			1L, "n3", "A");

		Assert.assertEquals("o3", registryEntry.getRegistryEntryOldId());
		Assert.assertEquals("k=v", registryEntry.getRegistryEntryTypeSettings());
	}

	@Test
	public void testDelete() {
		_add();

		// _add puts A, A, B in group 1 and A, B, B in group 2. Deleting class A in group 1 leaves
		// the B there and all three group-2 entries.
		_service.delete(1L, "A");

		Assert.assertEquals(
			_classNames("B"), _classNames(_service.findByGroupId(1L)));
		Assert.assertEquals(3, _service.findByGroupId(2L).size());

		_service.delete(2L);

		Assert.assertTrue(_service.findByGroupId(2L).isEmpty());
		Assert.assertEquals(
			_classNames("B"), _classNames(_service.findByGroupId(1L)));
	}

	@Test
	public void testDynamicQueryMapping() throws Exception {
		DocumentBuilderFactory documentBuilderFactory =
			DocumentBuilderFactory.newInstance();

		// Turns off loading of the external DTD that the mapping file refers to, so parsing does
		// not depend on reaching it.
		documentBuilderFactory.setFeature(
			"http://apache.org/xml/features/nonvalidating/load-external-dtd",
			false);

		Document document = documentBuilderFactory.newDocumentBuilder(
		).parse(
			RegistryEntryLocalServiceImplTest.class.getResourceAsStream(
				"/META-INF/module-hbm.xml")
		);

		Element element = (Element)document.getElementsByTagName(
			"class"
		).item(
			0
		);

		// Throws ClassNotFoundException, and so fails the test, if the mapped entity class is not
		// on the class path.
		Class.forName(element.getAttribute("name"));

		Set<String> names = new TreeSet<>();

		// Collects the names of the id and property elements, uppercased so that they compare with
		// the database's column names.
		for (String tagName : new String[] {"id", "property"}) {
			NodeList nodeList = element.getElementsByTagName(tagName);

			for (int i = 0; i < nodeList.getLength(); i++) {
				names.add(
					((Element)nodeList.item(
						i
					)).getAttribute(
						"name"
					).toUpperCase());
			}
		}

		Set<String> columnNames = new TreeSet<>();

		// Looks up column metadata under the uppercased table name taken from the mapping.
		try (Connection connection =
				_service.getBasePersistence().getDataSource().getConnection();
			ResultSet resultSet = connection.getMetaData().getColumns(
				null, null, element.getAttribute("table").toUpperCase(),
				null)) {

			while (resultSet.next()) {
				columnNames.add(resultSet.getString("COLUMN_NAME"));
			}
		}

		// Twelve is registryEntryId plus the eleven columns the persistence writes. Equality with
		// the metadata set means every column is mapped and every mapping has a column.
		Assert.assertEquals(12, names.size());
		Assert.assertEquals(columnNames, names);
	}

	@Test
	public void testFecthByG_CN_TS() throws Exception {
		_service.addRegistryEntry(
			1L, "o1", "n1", 0L, "A", "layout=5\nmode=full", _serviceContext);

		// The fragment "mode=f" is expected to match settings "layout=5\nmode=full", which span
		// two lines.
		Assert.assertEquals(
			"o1",
			_service.fecthByG_CN_TS(
				1L, "A", "mode=f"
			).getRegistryEntryOldId());
		Assert.assertNull(_service.fecthByG_CN_TS(1L, "A", "mode=partial"));
		Assert.assertNull(_service.fecthByG_CN_TS(1L, "B", "mode=f"));

		try (Connection connection =
				_service.getBasePersistence().getDataSource().getConnection();
			Statement statement = connection.createStatement()) {

			// With the table dropped, the lookup below is expected to return null rather than
			// throw.
			statement.execute("drop table asacimports_RegistryEntry");
		}

		Assert.assertNull(_service.fecthByG_CN_TS(1L, "A", "mode=f"));
	}

	@Test
	public void testFindByGroupIdAndG_CN() {
		_add();

		// Order matters here: entries come back in id order, so group 1 gives A, A, B.
		Assert.assertEquals(
			_classNames("A", "A", "B"), _classNames(_service.findByGroupId(1L)));
		Assert.assertEquals(_classNames("A", "A"), _classNames(_service.findByG_CN(1L, "A")));
		Assert.assertEquals(_classNames("B"), _classNames(_service.findByG_CN(1L, "B")));
		Assert.assertEquals(
			_classNames("B", "B"), _classNames(_service.findByG_CN(2L, "B")));
	}

	@Test
	public void testHasRegistryEntry() {
		_service.addRegistryEntry(1L, "o1", "n1", "A", _serviceContext);

		Assert.assertTrue(
			_service.hasRegistryEntryByGroupIdOldIdClassName(1L, "o1", "A"));
		Assert.assertFalse(
			_service.hasRegistryEntryByGroupIdOldIdClassName(1L, "n1", "A"));
		Assert.assertFalse(
			_service.hasRegistryEntryByGroupIdOldIdClassName(2L, "o1", "A"));
		Assert.assertTrue(
			_service.hasRegistryEntryByGroupIdNewIdClassName(1L, "n1", "A"));
		Assert.assertFalse(
			_service.hasRegistryEntryByGroupIdNewIdClassName(1L, "o1", "A"));
		Assert.assertFalse(
			_service.hasRegistryEntryByGroupIdNewIdClassName(1L, "n1", "B"));
	}

	@Test
	public void testRegistryEntriesByPrimaryKey() throws Exception {
		try {
			_service.getRegistryEntry(1L);

			Assert.fail();
		}
		catch (PortalException portalException) {
		}

		Assert.assertNull(_service.fetchRegistryEntry(1L));

		RegistryEntry registryEntry = _service.addRegistryEntry(
			1L, "o1", "n1", "A", _serviceContext);

		registryEntry.setRegistryEntryNewId("n2");

		_service.updateRegistryEntry(registryEntry);

		Assert.assertEquals(
			"n2", _service.getRegistryEntry(1L).getRegistryEntryNewId());

		// The created entity stays unsaved until persist. The first persist inserts id 5, and the
		// second must update that same row, as the count of 2 below confirms.
		RegistryEntry newRegistryEntry = _service.createRegistryEntry(5L);

		newRegistryEntry.setRegistryEntryOldId("o5");
		newRegistryEntry.persist();

		newRegistryEntry.setRegistryEntryOldId("o6");
		newRegistryEntry.persist();

		Assert.assertEquals(
			"o6", _service.getRegistryEntry(5L).getRegistryEntryOldId());
		Assert.assertEquals(2, _service.getRegistryEntriesCount());
		Assert.assertEquals(
			2,
			_service.getRegistryEntries(
				QueryUtil.ALL_POS, QueryUtil.ALL_POS
			).size());

		_service.deleteRegistryEntry(1L);

		Assert.assertNull(_service.fetchRegistryEntry(1L));
		Assert.assertEquals(1, _service.getRegistryEntriesCount());
	}

	/**
	 * Adds six entries: group 1 gets A, A, B as ids 1 to 3, and group 2 gets A, B, B as ids 4 to
	 * 6.
	 */
	private void _add() {
		_service.addRegistryEntry(1L, "o1", "n1", "A", _serviceContext);
		_service.addRegistryEntry(1L, "o2", "n2", "A", _serviceContext);
		_service.addRegistryEntry(1L, "o3", "n3", "B", _serviceContext);
		_service.addRegistryEntry(2L, "o4", "n4", "A", _serviceContext);
		_service.addRegistryEntry(2L, "o5", "n5", "B", _serviceContext);
		_service.addRegistryEntry(2L, "o6", "n6", "B", _serviceContext);
	}

	private List<String> _classNames(List<RegistryEntry> registryEntries) {
		List<String> classNames = new ArrayList<>();

		for (RegistryEntry registryEntry : registryEntries) {
			classNames.add(registryEntry.getRegistryEntryClassName());
		}

		return classNames;
	}

	/**
	 * Wraps the expected names in a List so that assertEquals compares them in order with the
	 * names taken from a result list.
	 */
	private List<String> _classNames(String... classNames) {
		return List.of(classNames);
	}

	private RegistryEntryLocalService _service;
	private final ServiceContext _serviceContext = new ServiceContext();

}
