package as.asac.imports.model.impl;

/**
 * The extended model implementation for the RegistryEntry service.
 *
 * <p>
 * Helper methods and all application logic should be put in this class.
 * </p>
 */
public class RegistryEntryImpl extends RegistryEntryBaseImpl {
	/**
	 * Empty constructor; toEntityModel creates instances through it and then sets each field.
	 */
	public RegistryEntryImpl() {
	}
}
