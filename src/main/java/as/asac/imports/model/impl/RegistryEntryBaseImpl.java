package as.asac.imports.model.impl;

import as.asac.imports.model.RegistryEntry;
import as.asac.imports.service.RegistryEntryLocalServiceUtil;

/**
 * The extended model base implementation for the RegistryEntry service.
 *
 * <p>
 * This class exists only as a container for the default extended model level methods. Helper methods and all application logic should be put in {@link RegistryEntryImpl}.
 * </p>
 */
public abstract class RegistryEntryBaseImpl extends RegistryEntryModelImpl implements RegistryEntry {
/**
 * Routes through the local service util, not persistence directly; the new flag decides whether
 * the entry is added or updated.
 */
public void persist() {
	if (this.isNew()) {
		RegistryEntryLocalServiceUtil.addRegistryEntry(this);
	}
	else {
		RegistryEntryLocalServiceUtil.updateRegistryEntry(this);
	}
}
}
