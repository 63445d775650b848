/*
 * Holds the service bundle's symbolic name and two OSGi filter strings built from it. An immediate
 * component with no service interfaces checks at activation that it runs inside the bundle with
 * that name.
 */
package as.asac.imports.service.persistence.impl.constants;

import com.liferay.petra.string.StringBundler;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;

/**
 * The persistence constants for the as.asac.imports service.
 */
@Component(immediate = true, service = {})
public class asacimportsPersistenceConstants {

	public static final String BUNDLE_SYMBOLIC_NAME =
		"as.asac.imports.service";

	public static final String ORIGIN_BUNDLE_SYMBOLIC_NAME_FILTER =
		"(origin.bundle.symbolic.name=as.asac.imports.service)";

	// Also matches on name=service, narrowing the origin-bundle filter above.
	public static final String SERVICE_CONFIGURATION_FILTER =
		"(&(origin.bundle.symbolic.name=as.asac.imports.service)(name=service))";

	// Throws IllegalStateException when the bundle's symbolic name differs from
	// BUNDLE_SYMBOLIC_NAME, so the component fails to activate.
	@Activate
	protected void activate(BundleContext bundleContext) {
		Bundle bundle = bundleContext.getBundle();

		if (!BUNDLE_SYMBOLIC_NAME.equals(bundle.getSymbolicName())) {
			throw new IllegalStateException(
				StringBundler.concat(
					"Incorrect ", "Bundle-SymbolicName",
					" for bundle ", bundle.getSymbolicName()));
		}
	}

}
