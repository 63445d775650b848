package as.asac.imports.model;

import com.liferay.portal.kernel.model.PersistedModel;

import org.osgi.annotation.versioning.ProviderType;

/**
 * The extended model interface for the RegistryEntry service. Represents a row in the &quot;asacimports_RegistryEntry&quot; database table, with each column mapped to a property of this class.
 *
 * @see RegistryEntryModel
 * @see as.asac.imports.model.impl.RegistryEntryImpl
 */
@ProviderType
public interface RegistryEntry extends PersistedModel, RegistryEntryModel {
}
