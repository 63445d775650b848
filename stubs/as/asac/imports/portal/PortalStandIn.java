/**
 * Stands in for the Liferay portal, which is not rebuilt here: it does the
 * portal's part for this module, and no more. It sets up logging, opens an
 * in-memory HSQLDB data source, creates the module's table from
 * META-INF/sql/tables.sql, creates the persistence with no model listener,
 * injects the references of the local service as Declarative Services would,
 * with an in-memory counter, and installs the service as its own AOP proxy.
 */
package as.asac.imports.portal;

import as.asac.imports.model.RegistryEntry;
import as.asac.imports.service.RegistryEntryLocalService;
import as.asac.imports.service.base.RegistryEntryLocalServiceBaseImpl;
import as.asac.imports.service.impl.RegistryEntryLocalServiceImpl;
import as.asac.imports.service.persistence.impl.RegistryEntryPersistenceImpl;

import com.liferay.counter.kernel.service.CounterLocalService;
import com.liferay.portal.dao.db.HypersonicDB;
import com.liferay.portal.kernel.log.Jdk14LogFactoryImpl;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.model.ModelListener;
import com.liferay.portal.kernel.util.Props;
import com.liferay.portal.kernel.util.PropsUtil;

import java.io.InputStream;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import java.nio.charset.StandardCharsets;

import java.sql.Connection;
import java.sql.Statement;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import org.hsqldb.jdbc.JDBCDataSource;

public class PortalStandIn {

	public static RegistryEntryLocalService start() throws Exception {
		LogFactoryUtil.setLogFactory(new Jdk14LogFactoryImpl());

		Logger rootLogger = Logger.getLogger("");

		if (rootLogger.getHandlers().length == 0) {
			rootLogger.addHandler(new ConsoleHandler());
		}

		// A portal with no property set: each property takes its default.

		PropsUtil.setProps(
			(Props)Proxy.newProxyInstance(
				Props.class.getClassLoader(), new Class<?>[] {Props.class},
				(proxy, method, arguments) -> null));

		JDBCDataSource dataSource = new JDBCDataSource();

		dataSource.setUrl(
			"jdbc:hsqldb:mem:portal" + _databases.incrementAndGet());
		dataSource.setUser("SA");

		try (InputStream inputStream =
				PortalStandIn.class.getResourceAsStream(
					"/META-INF/sql/tables.sql");
			Connection connection = dataSource.getConnection();
			Statement statement = connection.createStatement()) {

			statement.execute(
				new HypersonicDB(
					2, 7
				).buildSQL(
					new String(
						inputStream.readAllBytes(), StandardCharsets.UTF_8)
				).replace(
					";", ""
				));
		}

		RegistryEntryPersistenceImpl registryEntryPersistence =
			new RegistryEntryPersistenceImpl() {

				@Override
				public ModelListener<RegistryEntry>[] getListeners() {
					return new ModelListener[0];
				}

			};

		registryEntryPersistence.setDataSource(dataSource);

		Map<String, Long> counters = new HashMap<>();

		Object counterLocalService = Proxy.newProxyInstance(
			CounterLocalService.class.getClassLoader(),
			new Class<?>[] {CounterLocalService.class},
			(proxy, method, arguments) -> {
				if (method.getName().equals("increment") &&
					(arguments != null) && (arguments.length == 1)) {

					return counters.merge((String)arguments[0], 1L, Long::sum);
				}

				throw new UnsupportedOperationException(method.toString());
			});

		RegistryEntryLocalServiceImpl registryEntryLocalServiceImpl =
			new RegistryEntryLocalServiceImpl();

		_inject(
			registryEntryLocalServiceImpl, "counterLocalService",
			counterLocalService);
		_inject(
			registryEntryLocalServiceImpl, "registryEntryPersistence",
			registryEntryPersistence);

		registryEntryLocalServiceImpl.setAopProxy(
			registryEntryLocalServiceImpl);

		return registryEntryLocalServiceImpl;
	}

	private static void _inject(Object service, String name, Object value)
		throws ReflectiveOperationException {

		Field field =
			RegistryEntryLocalServiceBaseImpl.class.getDeclaredField(name);

		field.setAccessible(true);

		field.set(service, value);
	}

	private static final AtomicInteger _databases = new AtomicInteger();

}
