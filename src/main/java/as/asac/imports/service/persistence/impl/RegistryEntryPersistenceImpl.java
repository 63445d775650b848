/*
 * Implements registry entry persistence as plain JDBC on the injected DataSource. Each finder
 * passes a WHERE fragment and its values to _find. _find binds the values by position through
 * _prepare, orders rows by registryEntryId ascending and maps each row into a new
 * RegistryEntryImpl. Single-result fetches take the first row through _first. Writes go through
 * updateImpl and removeImpl, which run INSERT, UPDATE or DELETE through _update; the entity's new
 * flag decides between insert and update. Every SQLException is converted through
 * processException.
 */
package as.asac.imports.service.persistence.impl;

import as.asac.imports.model.RegistryEntry;
import as.asac.imports.model.impl.RegistryEntryImpl;
import as.asac.imports.model.impl.RegistryEntryModelImpl;
import as.asac.imports.service.persistence.RegistryEntryPersistence;
import as.asac.imports.service.persistence.impl.constants.asacimportsPersistenceConstants;

import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.SessionFactory;
import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.persistence.impl.BasePersistenceImpl;
import com.liferay.portal.kernel.util.ListUtil;

import java.io.Serializable;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

/**
 * The persistence implementation for the registry entry service. Runs as
 * JDBC on the data source that the portal hands this bundle.
 */
@Component(service = RegistryEntryPersistence.class)
public class RegistryEntryPersistenceImpl
	extends BasePersistenceImpl<RegistryEntry>
	implements RegistryEntryPersistence {

	public RegistryEntryPersistenceImpl() {
		setModelClass(RegistryEntry.class);
		setModelImplClass(RegistryEntryImpl.class);
	}

	@Override
	public List<RegistryEntry> findByGroupId(long groupId) {
		// The WHERE fragments are fixed SQL text, and caller values always travel as bound
		// parameters.
		return _find("groupId = ?", groupId);
	}

	@Override
	public void removeByGroupId(long groupId) {
		// The group's entries are loaded first and then removed one at a time through remove, so a
		// group of three issues three separate deletes.
		for (RegistryEntry registryEntry : findByGroupId(groupId)) {
			remove(registryEntry);
		}
	}

	@Override
	public List<RegistryEntry> findByG_CN(
		long groupId, String registryEntryClassName) {

		return _find(
			"groupId = ? AND registryEntryClassName = ?", groupId,
			registryEntryClassName);
	}

	@Override
	public void removeByG_CN(long groupId, String registryEntryClassName) {
		for (RegistryEntry registryEntry :
				findByG_CN(groupId, registryEntryClassName)) {

			remove(registryEntry);
		}
	}

	@Override
	public List<RegistryEntry> findByG_CN_TS(
		long groupId, String registryEntryClassName,
		String registryEntryTypeSettings) {

		// LIKE receives the pattern exactly as passed, with no wildcards added here. So "mode=f"
		// matches only settings equal to "mode=f", while "%mode=f%" also matches
		// "layout=5\nmode=full". Any % or _ in the value acts as a wildcard.
		return _find(
			"groupId = ? AND registryEntryClassName = ? AND " +
				"registryEntryTypeSettings LIKE ?",
			groupId, registryEntryClassName, registryEntryTypeSettings);
	}

	@Override
	public RegistryEntry fetchByG_OI_CN(
		long groupId, String registryEntryOldId,
		String registryEntryClassName) {

		// Nothing here enforces uniqueness. When several rows match, the lowest registryEntryId
		// wins because _find sorts ascending, and no match gives null.
		return _first(
			_find(
				"groupId = ? AND registryEntryOldId = ? AND " +
					"registryEntryClassName = ?",
				groupId, registryEntryOldId, registryEntryClassName));
	}

	@Override
	public RegistryEntry fetchByG_NI_CN(
		long groupId, String registryEntryNewId,
		String registryEntryClassName) {

		return _first(
			_find(
				"groupId = ? AND registryEntryNewId = ? AND " +
					"registryEntryClassName = ?",
				groupId, registryEntryNewId, registryEntryClassName));
	}

	@Override
	public RegistryEntry create(long registryEntryId) {
		// Builds the entity in memory only. setNew(true) makes the next updateImpl choose INSERT,
		// and no row exists until then.
		RegistryEntry registryEntry = new RegistryEntryImpl();

		registryEntry.setNew(true);
		registryEntry.setPrimaryKey(registryEntryId);

		return registryEntry;
	}

	@Override
	public RegistryEntry remove(long registryEntryId)
		throws NoSuchModelException {

		return remove((Serializable)registryEntryId);
	}

	@Override
	public RegistryEntry remove(Serializable primaryKey)
		throws NoSuchModelException {

		// findByPrimaryKey throws NoSuchModelException for a missing key before any delete runs.
		return remove(findByPrimaryKey(primaryKey));
	}

	@Override
	public RegistryEntry findByPrimaryKey(long registryEntryId)
		throws NoSuchModelException {

		return findByPrimaryKey((Serializable)registryEntryId);
	}

	@Override
	public RegistryEntry findByPrimaryKey(Serializable primaryKey)
		throws NoSuchModelException {

		RegistryEntry registryEntry = fetchByPrimaryKey(primaryKey);

		if (registryEntry == null) {
			throw new NoSuchModelException(
				"No RegistryEntry exists with the primary key " + primaryKey);
		}

		return registryEntry;
	}

	@Override
	public RegistryEntry fetchByPrimaryKey(long registryEntryId) {
		return fetchByPrimaryKey((Serializable)registryEntryId);
	}

	@Override
	public RegistryEntry fetchByPrimaryKey(Serializable primaryKey) {
		return _first(_find("registryEntryId = ?", primaryKey));
	}

	@Override
	public List<RegistryEntry> findAll(int start, int end) {
		// All rows are loaded in id order and trimmed only afterwards. With both bounds set to
		// ALL_POS the full list comes back; otherwise, start 0 and end 2 over five rows give the
		// first two.
		List<RegistryEntry> registryEntries = _find("1 = 1");

		if ((start == QueryUtil.ALL_POS) && (end == QueryUtil.ALL_POS)) {
			return registryEntries;
		}

		return ListUtil.subList(registryEntries, start, end);
	}

	@Override
	public int countAll() {
		try (Connection connection = getDataSource().getConnection();
			PreparedStatement preparedStatement = connection.prepareStatement(
				"SELECT COUNT(*) FROM " + RegistryEntryModelImpl.TABLE_NAME);
			ResultSet resultSet = preparedStatement.executeQuery()) {

			// COUNT(*) always yields exactly one row, so a single next() call positions on it.
			resultSet.next();

			return resultSet.getInt(1);
		}
		catch (SQLException sqlException) {
			throw processException(sqlException);
		}
	}

	/**
	 * The target filter limits injection to the DataSource that matches the bundle filter
	 * constant, and unbind "-" declares that there is no unbind method.
	 */
	@Override
	@Reference(
		target = asacimportsPersistenceConstants.ORIGIN_BUNDLE_SYMBOLIC_NAME_FILTER,
		unbind = "-"
	)
	public void setDataSource(DataSource dataSource) {
		super.setDataSource(dataSource);
	}

	@Override
	@Reference(
		target = asacimportsPersistenceConstants.ORIGIN_BUNDLE_SYMBOLIC_NAME_FILTER,
		unbind = "-"
	)
	public void setSessionFactory(SessionFactory sessionFactory) {
		super.setSessionFactory(sessionFactory);
	}

	@Override
	protected RegistryEntry removeImpl(RegistryEntry registryEntry) {
		_update(
			"DELETE FROM " + RegistryEntryModelImpl.TABLE_NAME +
				" WHERE registryEntryId = ?",
			registryEntry.getPrimaryKey());

		return registryEntry;
	}

	@Override
	protected RegistryEntry updateImpl(RegistryEntry registryEntry) {
		// Joining _COLUMNS with " = ?, " and appending " = ? WHERE registryEntryId = ?" gives
		// eleven SET placeholders plus one for the key, twelve in all. The INSERT form lists the
		// same eleven columns plus registryEntryId against twelve literal placeholders. Both forms
		// therefore take the values in _COLUMNS order followed by the primary key, which is the
		// argument order below. Adding a column means changing _COLUMNS, the INSERT placeholders
		// and the arguments together.
		String sql =
			"UPDATE " + RegistryEntryModelImpl.TABLE_NAME + " SET " +
				String.join(" = ?, ", _COLUMNS) +
					" = ? WHERE registryEntryId = ?";

		if (registryEntry.isNew()) {
			sql =
				"INSERT INTO " + RegistryEntryModelImpl.TABLE_NAME + " (" +
					String.join(", ", _COLUMNS) +
						", registryEntryId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		}

		_update(
			sql, registryEntry.getGroupId(),
			registryEntry.getRegistryEntryOldId(),
			registryEntry.getRegistryEntryNewId(),
			registryEntry.getRegistryEntryClassPK(),
			registryEntry.getRegistryEntryClassName(),
			registryEntry.getRegistryEntryTypeSettings(),
			registryEntry.getCompanyId(), registryEntry.getUserId(),
			registryEntry.getUserName(),
			_toTimestamp(registryEntry.getCreateDate()),
			_toTimestamp(registryEntry.getModifiedDate()),
			registryEntry.getPrimaryKey());

		// Clearing the new flag makes a second save of the same instance run UPDATE rather than a
		// second INSERT. The tests persist one entity twice and expect a single row.
		registryEntry.setNew(false);

		return registryEntry;
	}

	/**
	 * Each call opens its own connection, and try-with-resources closes the result set, statement
	 * and connection even when mapping throws. If no rows match, the result is an empty list, not
	 * null.
	 */
	private List<RegistryEntry> _find(String where, Object... parameters) {
		try (Connection connection = getDataSource().getConnection();
			PreparedStatement preparedStatement = _prepare(
				connection,
				"SELECT * FROM " + RegistryEntryModelImpl.TABLE_NAME +
					" WHERE " + where + " ORDER BY registryEntryId ASC",
				parameters);
			ResultSet resultSet = preparedStatement.executeQuery()) {

			List<RegistryEntry> registryEntries = new ArrayList<>();

			while (resultSet.next()) {
				RegistryEntry registryEntry = new RegistryEntryImpl();

				registryEntry.setRegistryEntryId(
					resultSet.getLong("registryEntryId"));
				registryEntry.setGroupId(resultSet.getLong("groupId"));
				registryEntry.setRegistryEntryOldId(
					resultSet.getString("registryEntryOldId"));
				registryEntry.setRegistryEntryNewId(
					resultSet.getString("registryEntryNewId"));
				registryEntry.setRegistryEntryClassPK(
					resultSet.getLong("registryEntryClassPK"));
				registryEntry.setRegistryEntryClassName(
					resultSet.getString("registryEntryClassName"));
				registryEntry.setRegistryEntryTypeSettings(
					resultSet.getString("registryEntryTypeSettings"));
				registryEntry.setCompanyId(resultSet.getLong("companyId"));
				registryEntry.setUserId(resultSet.getLong("userId"));
				registryEntry.setUserName(resultSet.getString("userName"));
				// getTimestamp returns null for SQL NULL, so a missing date stays null on the
				// entity.
				registryEntry.setCreateDate(
					resultSet.getTimestamp("createDate"));
				registryEntry.setModifiedDate(
					resultSet.getTimestamp("modifiedDate"));

				registryEntries.add(registryEntry);
			}

			return registryEntries;
		}
		catch (SQLException sqlException) {
			throw processException(sqlException);
		}
	}

	private RegistryEntry _first(List<RegistryEntry> registryEntries) {
		if (registryEntries.isEmpty()) {
			return null;
		}

		return registryEntries.get(0);
	}

	private PreparedStatement _prepare(
			Connection connection, String sql, Object... parameters)
		throws SQLException {

		PreparedStatement preparedStatement = connection.prepareStatement(sql);

		// JDBC parameter indexes start at 1, hence i + 1. setObject lets the driver choose the SQL
		// type from each Java value, such as Long for ids and Timestamp for dates.
		for (int i = 0; i < parameters.length; i++) {
			preparedStatement.setObject(i + 1, parameters[i]);
		}

		return preparedStatement;
	}

	private Timestamp _toTimestamp(Date date) {
		// Null stays null, so an absent date is bound as a null parameter; any other date keeps
		// its epoch milliseconds unchanged.
		if (date == null) {
			return null;
		}

		return new Timestamp(date.getTime());
	}

	private void _update(String sql, Object... parameters) {
		try (Connection connection = getDataSource().getConnection();
			PreparedStatement preparedStatement = _prepare(
				connection, sql, parameters)) {

			preparedStatement.executeUpdate();
		}
		catch (SQLException sqlException) {
			throw processException(sqlException);
		}
	}

	/**
	 * This order is the bind order used in updateImpl. registryEntryId is left out because both
	 * statements append it last.
	 */
	private static final String[] _COLUMNS = {
		"groupId", "registryEntryOldId", "registryEntryNewId",
		"registryEntryClassPK", "registryEntryClassName",
		"registryEntryTypeSettings", "companyId", "userId", "userName",
		"createDate", "modifiedDate"
	};

}
