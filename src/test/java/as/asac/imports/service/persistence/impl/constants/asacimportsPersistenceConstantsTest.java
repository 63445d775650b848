/*
 * Checks that the constants class accepts activation only from a bundle with the expected symbolic
 * name, and that build output under target/classes carries the right manifest headers and
 * component XML. testBundle reads files the build writes, so the module must be built first.
 * _bundleContext fakes the OSGi context with proxies, so no framework is started.
 */
package as.asac.imports.service.persistence.impl.constants;

import java.io.FileInputStream;
import java.io.InputStream;

import java.lang.reflect.Proxy;

import java.nio.file.Files;
import java.nio.file.Paths;

import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.junit.Assert;
import org.junit.Test;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class asacimportsPersistenceConstantsTest {

	@Test
	public void testActivate() {
		new asacimportsPersistenceConstants().activate(
			_bundleContext("as.asac.imports.service"));

		try {
			new asacimportsPersistenceConstants().activate(
				_bundleContext("as.asac.imports.other"));

			// Reaching this line means activate accepted a foreign symbolic name without throwing.
			Assert.fail();
		}
		catch (IllegalStateException illegalStateException) {
		}
	}

	@Test
	public void testBundle() throws Exception {
		try (InputStream inputStream = new FileInputStream(
				"target/classes/META-INF/MANIFEST.MF")) {

			Attributes attributes = new Manifest(
				inputStream
			).getMainAttributes();

			Assert.assertEquals(
				asacimportsPersistenceConstants.BUNDLE_SYMBOLIC_NAME,
				attributes.getValue("Bundle-SymbolicName"));
			Assert.assertEquals("true", attributes.getValue("Liferay-Service"));
		}

		String xml = new String(
			Files.readAllBytes(
				Paths.get(
					"target/classes/OSGI-INF/as.asac.imports.service.impl." +
						"RegistryEntryLocalServiceImpl.xml")));

		Assert.assertTrue(xml.contains("field=\"registryEntryPersistence\""));
		Assert.assertTrue(xml.contains("deactivate=\"deactivate\""));

		xml = new String(
			Files.readAllBytes(
				Paths.get(
					"target/classes/OSGI-INF/as.asac.imports.service." +
						"persistence.impl.RegistryEntryPersistenceImpl.xml")));

		// The filter must sit directly before bind="setDataSource" in the XML, so a change in
		// attribute order breaks this check.
		Assert.assertTrue(
			xml.contains(
				"target=\"" +
					asacimportsPersistenceConstants.
						ORIGIN_BUNDLE_SYMBOLIC_NAME_FILTER + "\" bind=\"setDataSource\""));
	}

	private BundleContext _bundleContext(String symbolicName) {
		// Every Bundle method answers with the name, so getSymbolicName returns it.
		Bundle bundle = (Bundle)Proxy.newProxyInstance(
			Bundle.class.getClassLoader(), new Class<?>[] {Bundle.class},
			(proxy, method, arguments) -> symbolicName);

		// Every BundleContext method, getBundle included, returns the fake bundle.
		return (BundleContext)Proxy.newProxyInstance(
			BundleContext.class.getClassLoader(),
			new Class<?>[] {BundleContext.class},
			(proxy, method, arguments) -> bundle);
	}

}
