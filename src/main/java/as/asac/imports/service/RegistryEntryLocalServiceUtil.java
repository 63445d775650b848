package as.asac.imports.service;

import as.asac.imports.model.RegistryEntry;

/**
 * Provides the local service utility for RegistryEntry. This utility wraps
 * <code>as.asac.imports.service.impl.RegistryEntryLocalServiceImpl</code> and
 * is an access point for service operations in application layer code running
 * on the local server.
 *
 * @see RegistryEntryLocalService
 */
public class RegistryEntryLocalServiceUtil {

	/**
	 * Adds the registry entry to the database.
	 *
	 * @param registryEntry the registry entry
	 * @return the registry entry that was added
	 */
	public static RegistryEntry addRegistryEntry(RegistryEntry registryEntry) {
		return getService().addRegistryEntry(registryEntry);
	}

	/**
	 * Updates the registry entry in the database.
	 *
	 * @param registryEntry the registry entry
	 * @return the registry entry that was updated
	 */
	public static RegistryEntry updateRegistryEntry(
		RegistryEntry registryEntry) {

		return getService().updateRegistryEntry(registryEntry);
	}

	public static RegistryEntryLocalService getService() {
		return _service;
	}

	private static volatile RegistryEntryLocalService _service;

}
