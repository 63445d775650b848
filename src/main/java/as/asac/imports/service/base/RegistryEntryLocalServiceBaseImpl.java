package as.asac.imports.service.base;

import as.asac.imports.model.RegistryEntry;
import as.asac.imports.service.RegistryEntryLocalService;
import as.asac.imports.service.RegistryEntryLocalServiceUtil;
import as.asac.imports.service.persistence.RegistryEntryPersistence;

import com.liferay.counter.kernel.service.CounterLocalService;
import com.liferay.petra.sql.dsl.query.DSLQuery;
import com.liferay.portal.aop.AopService;
import com.liferay.portal.kernel.dao.db.DB;
import com.liferay.portal.kernel.dao.db.DBManagerUtil;
import com.liferay.portal.kernel.dao.jdbc.SqlUpdate;
import com.liferay.portal.kernel.dao.jdbc.SqlUpdateFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DefaultActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.model.PersistedModel;
import com.liferay.portal.kernel.module.framework.service.IdentifiableOSGiService;
import com.liferay.portal.kernel.search.Indexable;
import com.liferay.portal.kernel.search.IndexableType;
import com.liferay.portal.kernel.service.BaseLocalServiceImpl;
import com.liferay.portal.kernel.service.ClassNameLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.service.ResourceLocalService;
import com.liferay.portal.kernel.service.UserLocalService;
import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.transaction.Transactional;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.PortalUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

import javax.sql.DataSource;

import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;

/**
 * Provides the base implementation for the registry entry local service.
 *
 * <p>
 * This implementation exists only as a container for the default service methods.
 * </p>
 */
public abstract class RegistryEntryLocalServiceBaseImpl extends BaseLocalServiceImpl implements AopService, 
IdentifiableOSGiService, RegistryEntryLocalService {
	/**
	 * Adds the registry entry to the database.
	 *
	 * @param registryEntry the registry entry
	 * @return the registry entry that was added
	 */
	@Indexable(type = IndexableType.REINDEX)
	@Override
	public RegistryEntry addRegistryEntry(RegistryEntry registryEntry) {
		// Setting the flag makes this path insert however the caller built the model;
		// updateRegistryEntry skips this step.
		registryEntry.setNew(true);

		return registryEntryPersistence.update(registryEntry);
	}

	/**
	 * Creates a new registry entry with the primary key. Does not add the registry entry to the database.
	 *
	 * @param registryEntryId the primary key for the new registry entry
	 * @return the new registry entry
	 */
	@Override
	@Transactional(enabled = false)
	public RegistryEntry createRegistryEntry(long registryEntryId) {
		return registryEntryPersistence.create(registryEntryId);
	}

	/**
	 * Deletes the registry entry with the primary key from the database.
	 *
	 * @param registryEntryId the primary key of the registry entry
	 * @return the registry entry that was removed
	 * @throws PortalException if a registry entry with the primary key could not be found
	 */
	@Indexable(type = IndexableType.DELETE)
	@Override
	public RegistryEntry deleteRegistryEntry(long registryEntryId)
		throws PortalException {

		return registryEntryPersistence.remove(registryEntryId);
	}

	/**
	 * Deletes the registry entry from the database.
	 *
	 * @param registryEntry the registry entry
	 * @return the registry entry that was removed
	 */
	@Indexable(type = IndexableType.DELETE)
	@Override
	public RegistryEntry deleteRegistryEntry(RegistryEntry registryEntry) {
		return registryEntryPersistence.remove(registryEntry);
	}

	@Override
	public <T> T dslQuery(DSLQuery dslQuery) {
		return registryEntryPersistence.dslQuery(dslQuery);
	}

	@Override
	public int dslQueryCount(DSLQuery dslQuery) {
		return registryEntryPersistence.dslQueryCount(dslQuery);
	}

	@Override
	public DynamicQuery dynamicQuery() {
		// Uses this class's loader so the query resolves RegistryEntry from this module rather
		// than from the caller's classes.
		Class<?> clazz = getClass();

		return DynamicQueryFactoryUtil.forClass(
			RegistryEntry.class, clazz.getClassLoader());
	}

	/**
	 * Performs a dynamic query on the database and returns the matching rows.
	 *
	 * @param dynamicQuery the dynamic query
	 * @return the matching rows
	 */
	@Override
	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery) {
		return registryEntryPersistence.findWithDynamicQuery(dynamicQuery);
	}

	/**
	 * Performs a dynamic query on the database and returns a range of the matching rows.
	 *
	 * @param dynamicQuery the dynamic query
	 * @param start the lower bound of the range of model instances
	 * @param end the upper bound of the range of model instances (not inclusive)
	 * @return the range of matching rows
	 */
	@Override
	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery, int start,
		int end) {

		return registryEntryPersistence.findWithDynamicQuery(
			dynamicQuery, start, end);
	}

	/**
	 * Performs a dynamic query on the database and returns an ordered range of the matching rows.
	 *
	 * @param dynamicQuery the dynamic query
	 * @param start the lower bound of the range of model instances
	 * @param end the upper bound of the range of model instances (not inclusive)
	 * @param orderByComparator the comparator to order the results by (optionally <code>null</code>)
	 * @return the ordered range of matching rows
	 */
	@Override
	public <T> List<T> dynamicQuery(
		DynamicQuery dynamicQuery, int start, int end,
		OrderByComparator<T> orderByComparator) {

		return registryEntryPersistence.findWithDynamicQuery(
			dynamicQuery, start, end, orderByComparator);
	}

	/**
	 * Returns the number of rows matching the dynamic query.
	 *
	 * @param dynamicQuery the dynamic query
	 * @return the number of rows matching the dynamic query
	 */
	@Override
	public long dynamicQueryCount(DynamicQuery dynamicQuery) {
		return registryEntryPersistence.countWithDynamicQuery(dynamicQuery);
	}

	/**
	 * Returns the number of rows matching the dynamic query.
	 *
	 * @param dynamicQuery the dynamic query
	 * @param projection the projection to apply to the query
	 * @return the number of rows matching the dynamic query
	 */
	@Override
	public long dynamicQueryCount(
		DynamicQuery dynamicQuery, Projection projection) {

		return registryEntryPersistence.countWithDynamicQuery(
			dynamicQuery, projection);
	}

	/**
	 * Returns null when no entry has the key; getRegistryEntry throws instead.
	 */
	@Override
	public RegistryEntry fetchRegistryEntry(long registryEntryId) {
		return registryEntryPersistence.fetchByPrimaryKey(registryEntryId);
	}

	/**
	 * Returns the registry entry with the primary key.
	 *
	 * @param registryEntryId the primary key of the registry entry
	 * @return the registry entry
	 * @throws PortalException if a registry entry with the primary key could not be found
	 */
	@Override
	public RegistryEntry getRegistryEntry(long registryEntryId)
		throws PortalException {

		return registryEntryPersistence.findByPrimaryKey(registryEntryId);
	}

	@Override
	public ActionableDynamicQuery getActionableDynamicQuery() {
		ActionableDynamicQuery actionableDynamicQuery =
			new DefaultActionableDynamicQuery();

		// Hands over the proxied service, not this, so calls made by the query go through the
		// proxy set in setAopProxy.
		actionableDynamicQuery.setBaseLocalService(registryEntryLocalService);
		actionableDynamicQuery.setClassLoader(getClassLoader());
		actionableDynamicQuery.setModelClass(RegistryEntry.class);

		// The name must match the model's primary key property.
		actionableDynamicQuery.setPrimaryKeyPropertyName("registryEntryId");

		return actionableDynamicQuery;
	}

	@Override
	public IndexableActionableDynamicQuery
		getIndexableActionableDynamicQuery() {

		IndexableActionableDynamicQuery indexableActionableDynamicQuery =
			new IndexableActionableDynamicQuery();

		indexableActionableDynamicQuery.setBaseLocalService(
			registryEntryLocalService);
		indexableActionableDynamicQuery.setClassLoader(getClassLoader());
		indexableActionableDynamicQuery.setModelClass(RegistryEntry.class);

		indexableActionableDynamicQuery.setPrimaryKeyPropertyName(
			"registryEntryId");

		return indexableActionableDynamicQuery;
	}

	/**
	 * Same setup as getActionableDynamicQuery, applied to a query created elsewhere; keep the two
	 * in step.
	 */
	protected void initActionableDynamicQuery(
		ActionableDynamicQuery actionableDynamicQuery) {

		actionableDynamicQuery.setBaseLocalService(registryEntryLocalService);
		actionableDynamicQuery.setClassLoader(getClassLoader());
		actionableDynamicQuery.setModelClass(RegistryEntry.class);

		actionableDynamicQuery.setPrimaryKeyPropertyName("registryEntryId");
	}

	@Override
	public PersistedModel createPersistedModel(Serializable primaryKeyObj)
		throws PortalException {

		// The cast assumes a Long key; any other Serializable type throws ClassCastException.
		return registryEntryPersistence.create(((Long)primaryKeyObj));
	}

	@Override
	public PersistedModel deletePersistedModel(PersistedModel persistedModel)
		throws PortalException {

		// Calls through the proxied service so the DELETE indexing on deleteRegistryEntry applies;
		// calling the method on this directly would bypass the proxy.
		return registryEntryLocalService.deleteRegistryEntry(
			(RegistryEntry)persistedModel);
	}

	@Override
	public BasePersistence<RegistryEntry> getBasePersistence() {
		return registryEntryPersistence;
	}

	@Override
	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException {

		// Throws when the key is missing, unlike fetchRegistryEntry.
		return registryEntryPersistence.findByPrimaryKey(primaryKeyObj);
	}

	/**
	 * Returns a range of all the registry entries.
	 *
	 * @param start the lower bound of the range of registry entries
	 * @param end the upper bound of the range of registry entries (not inclusive)
	 * @return the range of registry entries
	 */
	@Override
	public List<RegistryEntry> getRegistryEntries(int start, int end) {
		return registryEntryPersistence.findAll(start, end);
	}

	/**
	 * Returns the number of registry entries.
	 *
	 * @return the number of registry entries
	 */
	@Override
	public int getRegistryEntriesCount() {
		return registryEntryPersistence.countAll();
	}

	/**
	 * Updates the registry entry in the database.
	 *
	 * @param registryEntry the registry entry
	 * @return the registry entry that was updated
	 */
	@Indexable(type = IndexableType.REINDEX)
	@Override
	public RegistryEntry updateRegistryEntry(RegistryEntry registryEntry) {
		// Unlike addRegistryEntry, this leaves the new flag as the caller set it.
		return registryEntryPersistence.update(registryEntry);
	}

	@Deactivate
	protected void deactivate() {
		// Clears the util's static service on shutdown so its callers no longer reach a
		// deactivated instance.
		_setLocalServiceUtilService(null);
	}

	@Override
	public Class<?>[] getAopInterfaces() {
		// The AOP proxy implements exactly these interfaces; callers holding the proxy can only
		// cast it to them.
		return new Class<?>[] {
			RegistryEntryLocalService.class, IdentifiableOSGiService.class,
			PersistedModelLocalService.class
		};
	}

	@Override
	public void setAopProxy(Object aopProxy) {
		// The proxy, not this, is kept and published, so calls through the field or the util pass
		// through the AOP layer.
		registryEntryLocalService = (RegistryEntryLocalService)aopProxy;

		_setLocalServiceUtilService(registryEntryLocalService);
	}

	/**
	 * Returns the OSGi service identifier.
	 *
	 * @return the OSGi service identifier
	 */
	@Override
	public String getOSGiServiceIdentifier() {
		return RegistryEntryLocalService.class.getName();
	}

	protected Class<?> getModelClass() {
		return RegistryEntry.class;
	}

	protected String getModelClassName() {
		return RegistryEntry.class.getName();
	}

	/**
	 * Runs the SQL statement against the persistence's data source.
	 *
	 * @param sql the SQL statement
	 */
	protected void runSQL(String sql) {
		try {
			DataSource dataSource = registryEntryPersistence.getDataSource();

			DB db = DBManagerUtil.getDB();

			// Builds the SQL for the current database, then applies the portal's transforms before
			// running it.
			sql = db.buildSQL(sql);
			sql = PortalUtil.transformSQL(sql);

			SqlUpdate sqlUpdate = SqlUpdateFactoryUtil.getSqlUpdate(
				dataSource, sql);

			sqlUpdate.update();
		}
		catch (Exception exception) {
			// Every failure, including from the update itself, is rethrown as the unchecked
			// SystemException.
			throw new SystemException(exception);
		}
	}

	private void _setLocalServiceUtilService(
		RegistryEntryLocalService registryEntryLocalService) {

		try {
			// Writes the util's private static _service field by reflection; renaming that field
			// makes publishing or clearing the service fail with a RuntimeException.
			Field field = RegistryEntryLocalServiceUtil.class.getDeclaredField(
				"_service");

			field.setAccessible(true);

			// Null target because the field is static.
			field.set(null, registryEntryLocalService);
		}
		catch (ReflectiveOperationException reflectiveOperationException) {
			throw new RuntimeException(reflectiveOperationException);
		}
	}

	@Reference
	protected CounterLocalService counterLocalService;

	@Reference
	protected ClassNameLocalService classNameLocalService;

	/**
	 * Set in setAopProxy rather than injected; null until the proxy is installed.
	 */
	protected RegistryEntryLocalService registryEntryLocalService;

	@Reference
	protected RegistryEntryPersistence registryEntryPersistence;

	@Reference
	protected ResourceLocalService resourceLocalService;

	@Reference
	protected UserLocalService userLocalService;
}
