/*
 * Turns a parsed distribution center configuration response into the entity kept on the device.
 * invoke copies the scan key, builds a store record from the response's store fields and its two
 * contact lists, then hands the profile to createProfileWrapper. appVersion and permissions are
 * not carried into the entity. The mapper keeps no state, so the one object serves every call.
 */
package ru.x5.mrm.configuration.data

import ru.x5.mrm.database.entities.ContactEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.SupermarketEntity
import ru.x5.mrm.database.entities.wrapper.VacationWrapper

/**
 * A singleton function object, so it can be passed anywhere a (DistributionCenterConfigResponse)
 * -> DistributionCenterConfigEntity is expected.
 */
object DistributionCenterConfigToEntityMapper :
    (DistributionCenterConfigResponse) -> DistributionCenterConfigEntity {
    override fun invoke(response: DistributionCenterConfigResponse): DistributionCenterConfigEntity {
        val scanKey = response.scanKey
        // Copies the store's own fields one to one; contacts are kept beside this entity in
        // SupermarketEntityData rather than inside it.
        val supermarketEntity = SupermarketEntity(
            name = response.store.name,
            phone = response.store.phone,
            additionalNumber = response.store.additionalNumber,
            address = response.store.address,
            sapCode = response.store.sapCode,
            email = response.store.email,
        )
        // Important contacts come first, then the others; isHighPriority keeps which list each came
        // from. Empty lists give no contacts.
        val contacts = response.store.importantContacts.map {
            ContactEntity(
                name = it.name,
                phone = it.phone,
                position = it.position,
                email = it.email,
                isHighPriority = true,
            )
        } + response.store.otherContacts.map {
            ContactEntity(
                name = it.name,
                phone = it.phone,
                position = it.position,
                email = it.email,
                isHighPriority = false,
            )
        }

        // Portals are always empty here because the response carries none.
        val store = SupermarketEntityData(
            supermarketEntity = supermarketEntity,
            contacts = contacts,
            portals = emptyList(),
        )
        val profileWrapper = createProfileWrapper(response)
        return DistributionCenterConfigEntity(
            scanKey = scanKey,
            store = store,
            profileWrapper = profileWrapper,
        )
    }

    /**
     * Reads only response.profile; its account field becomes username.
     */
    private fun createProfileWrapper(response: DistributionCenterConfigResponse): ProfileWrapper {
        // Fields the response lacks are fixed: no departments, not in store, not active.
        val profile = ProfileEntity(
            id = response.profile.id,
            firstName = response.profile.firstName,
            lastName = response.profile.lastName,
            middleName = response.profile.middleName,
            username = response.profile.account,
            personnelNumber = response.profile.personnelNumber,
            position = response.profile.position,
            departments = emptyList(),
            inStore = false,
            photo = response.profile.photo,
            phone = response.profile.phone,
            isActive = false
        )
        // Keyed by profile id with no vacation entries.
        val vacationWrapper = VacationWrapper(
            response.profile.id,
            emptyList()
        )
        // The role is held on the wrapper rather than on ProfileEntity, and schedules stay empty
        // since the response has none.
        return ProfileWrapper(
            profile = profile,
            schedules = emptyList(),
            vacationsWrapper = vacationWrapper,
            role = response.profile.role,
        )
    }
}
