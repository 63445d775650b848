/*
 * A Liferay local service that records links between an imported item's old identifier and its new
 * one, scoped by group and class name, with an optional class primary key and a free-form
 * type-settings string. The three addRegistryEntry overloads fill in defaults and funnel into one
 * method that builds and stores the entity. The remaining methods are thin wrappers over generated
 * persistence finders: list lookups, single fetches, existence checks, a substring match on type
 * settings, and bulk removal by group or by group and class name.
 */
package as.asac.imports.service.impl;

import as.asac.imports.model.RegistryEntry;
import as.asac.imports.service.base.RegistryEntryLocalServiceBaseImpl;

import com.liferay.portal.aop.AopService;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.service.ServiceContext;
import com.liferay.portal.kernel.util.Validator;

import java.util.Date;
import java.util.List;

import org.osgi.service.component.annotations.Component;

/**
 * The implementation of the registry entry local service.
 *
 * <p>
 * All custom service methods should be put in this class. Whenever methods are
 * added, rerun ServiceBuilder to copy their definitions into the
 * <code>as.asac.imports.service.RegistryEntryLocalService</code>
 * interface.
 *
 * <p>
 * This is a local service. Methods of this service will not have security
 * checks based on the propagated JAAS credentials because this service can
 * only be accessed from within the same VM.
 * </p>
 *
 * @see RegistryEntryLocalServiceBaseImpl
 * @see as.asac.imports.service.RegistryEntryLocalServiceUtil
 */
@Component(property = "model.class.name=as.asac.imports.model.RegistryEntry", service = AopService.class)
public class RegistryEntryLocalServiceImpl extends RegistryEntryLocalServiceBaseImpl {
    /**
     * Used only to record exceptions swallowed by the type-settings lookup.
     */
    private Log _log =
            LogFactoryUtil.getLog(RegistryEntryLocalServiceImpl.class);

	/**
	 * Shortcut for entries with no class primary key: passes 0 as classPK and delegates to the
	 * next overload.
	 */
	public RegistryEntry addRegistryEntry(
            long registryEntryGroupId, String registryEntryOldId, String registryEntryNewId,
            String registryEntryClassName, ServiceContext serviceContext) {
        return addRegistryEntry(registryEntryGroupId, registryEntryOldId, registryEntryNewId, 0l,
                registryEntryClassName, serviceContext);
    }

    /**
     * Passes an empty type-settings string and delegates to the full overload, which does the
     * actual work.
     */
    public RegistryEntry addRegistryEntry(
            long registryEntryGroupId, String registryEntryOldId, String registryEntryNewId, long classPK,
            String registryEntryClassName, ServiceContext serviceContext) {
        return addRegistryEntry(registryEntryGroupId, registryEntryOldId, registryEntryNewId, classPK,
                registryEntryClassName, "", serviceContext);
    }


    /**
     * Builds a new entity under a fresh primary key, copies the identifiers and audit fields onto
     * it, persists it, and returns it; serviceContext must be non-null because the user and
     * company ids are read from it.
     */
    public RegistryEntry addRegistryEntry(
            long registryEntryGroupId, String registryEntryOldId, String registryEntryNewId, long classPK,
            String registryEntryClassName, String registryEntryTypeSettings, ServiceContext serviceContext) {

        // The key comes from the Liferay counter named after the RegistryEntry class, so each call
        // gets the next value of that single sequence.
        RegistryEntry registryEntry =
                registryEntryLocalService.createRegistryEntry(
                        counterLocalService.increment(RegistryEntry.class.getName()));

        registryEntry.setGroupId(registryEntryGroupId);
        registryEntry.setRegistryEntryOldId(registryEntryOldId);
        registryEntry.setRegistryEntryNewId(registryEntryNewId);
        registryEntry.setRegistryEntryClassPK(classPK);
        registryEntry.setRegistryEntryClassName(registryEntryClassName);
        registryEntry.setRegistryEntryTypeSettings(registryEntryTypeSettings);
        registryEntry.setUserId(serviceContext.getUserId());
        // Create and modified dates come from separate Date instances and can differ by a few
        // milliseconds.
        registryEntry.setCreateDate(new Date());
        registryEntry.setCompanyId(serviceContext.getCompanyId());
        registryEntry.setModifiedDate(new Date());
        registryEntry.setCompanyId(serviceContext.getCompanyId());

        // Persistence happens only here, after every field is set; the method returns the local
        // object it built, not the value returned by this call.
        registryEntryLocalService.addRegistryEntry(registryEntry);

        return registryEntry;
    }

	public List<RegistryEntry> findByGroupId(long registryEntryGroupId) {
		return registryEntryPersistence.findByGroupId(registryEntryGroupId);
	}

	public List<RegistryEntry> findByG_CN(long registryEntryGroupId
		, String registryEntryClassName) {
			return registryEntryPersistence.findByG_CN(registryEntryGroupId, registryEntryClassName);
	}

    /**
     * Returns the first entry in the group and class whose type settings contain the given text,
     * or null when none match or the query fails.
     */
    public RegistryEntry fecthByG_CN_TS(long registryEntryGroupId
            , String registryEntryClassName
            , String registryEntryTypeSettings) {
        List<RegistryEntry> registries = null;
        try {
            // The value is wrapped in % wildcards, so "id=5" becomes "%id=5%" and matches it
            // anywhere inside the stored settings.
            registries = registryEntryPersistence.findByG_CN_TS( registryEntryGroupId
                                                               , registryEntryClassName
                                                               , "%" + registryEntryTypeSettings + "%" );
        }
        catch(Exception e) {
            // The exception is only logged; registries stays null and the method falls through to
            // return null.
            _log.error(e);
        }

        // Covers both the failed query (null list) and an empty result.
        return (Validator.isNotNull(registries) && registries.size() > 0) ? registries.get(0) : null;
    }

    /**
     * True when a fetch on group, old id and class name finds an entry; the fetch finder yields
     * null on no match.
     */
    public boolean hasRegistryEntryByGroupIdOldIdClassName(long groupId,
                                                           String registryEntryOldId, String registryEntryClassName) {
        return Validator.isNotNull(registryEntryPersistence.fetchByG_OI_CN(groupId,
                registryEntryOldId, registryEntryClassName));
    }

    /**
     * Same existence test as above, keyed on the new id instead of the old one.
     */
    public boolean hasRegistryEntryByGroupIdNewIdClassName(long groupId,
                                                           String registryEntryNewId, String registryEntryClassName) {
        return Validator.isNotNull(registryEntryPersistence.fetchByG_NI_CN(groupId,
                registryEntryNewId, registryEntryClassName));
    }

    /**
     * Returns the entry or null; callers must check for null.
     */
    public RegistryEntry fechRegistryEntryByGroupIdOldIdClassName(long groupId,
                                                                  String registryEntryOldId, String registryEntryClassName) {
        return registryEntryPersistence.fetchByG_OI_CN(groupId, registryEntryOldId, registryEntryClassName);
    }

    public RegistryEntry fechRegistryEntryByGroupIdNewIdClassName(long groupId,
                                                                  String registryEntryNewId, String registryEntryClassName) {
        return registryEntryPersistence.fetchByG_NI_CN(groupId, registryEntryNewId, registryEntryClassName);
    }

    /**
     * Removes every entry in the group with that class name.
     */
    public void delete(long registryEntryGroupId, String registryEntryClassName) {
        registryEntryPersistence.removeByG_CN(registryEntryGroupId, registryEntryClassName);
    }

    /**
     * Removes every entry in the group regardless of class name.
     */
    public void delete(long registryEntryGroupId) {
        registryEntryPersistence.removeByGroupId(registryEntryGroupId);
    }
}
