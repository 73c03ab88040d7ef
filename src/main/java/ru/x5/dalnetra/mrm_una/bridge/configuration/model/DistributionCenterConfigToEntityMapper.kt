package ru.x5.dalnetra.mrm_una.bridge.configuration.model

import ru.x5.mrm.database.entities.ContactEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.SupermarketEntity
import ru.x5.mrm.database.entities.wrapper.VacationWrapper
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.DistributionCenterConfigResponse

/**
 * Stateless and free of I/O, so one shared instance can map any number of responses.
 */
object DistributionCenterConfigToEntityMapper :
    (DistributionCenterConfigResponse) -> DistributionCenterConfigEntity {
    override fun invoke(response: DistributionCenterConfigResponse): DistributionCenterConfigEntity {
        val scanKey = response.scanKey
        // Portals are always left empty here (third argument). Contacts are listed with important
        // ones first, each flagged by isHighPriority.
        val store = SupermarketEntityData(
            SupermarketEntity(
                name = response.store.name,
                phone = response.store.phone,
                additionalNumber = response.store.additionalNumber,
                address = response.store.address,
                email = response.store.email,
                sapCode = response.store.sapCode
            ),
            // Important contacts first, then the rest
            response.store.importantContacts
                .map { importantContact ->
                    ContactEntity(
                        name = importantContact.name,
                        position = importantContact.position,
                        phone = importantContact.phone,
                        email = importantContact.email,
                        isHighPriority = true
                    )
                } + response.store.otherContacts
                .map { otherContact ->
                    ContactEntity(
                        name = otherContact.name,
                        position = otherContact.position,
                        phone = otherContact.phone,
                        email = otherContact.email,
                        isHighPriority = false
                    )
                },
            emptyList()
        )

        return DistributionCenterConfigEntity(
            scanKey = scanKey,
            store = store,
            profileWrapper = createProfileWrapper(response)
        )
    }

    /**
     * Only identity and contact fields come from the response. The departments, in-store and
     * active flags, schedules and vacations always start empty or false. The numeric role is stored
     * on the wrapper. VacationWrapper reuses the profile id so the two
     * stay linked.
     */
    private fun createProfileWrapper(response: DistributionCenterConfigResponse): ProfileWrapper {
        return ProfileWrapper(
            profile = ProfileEntity(
                id = response.profile.id,
                firstName = response.profile.firstName,
                lastName = response.profile.lastName,
                middleName = response.profile.middleName,
                personnelNumber = response.profile.personnelNumber,
                position = response.profile.position,
                username = response.profile.account,
                photo = response.profile.photo,
                departments = emptyList(),
                inStore = false,
                phone = response.profile.phone,
                isActive = false
            ),
            schedules = emptyList(),
            vacationsWrapper = VacationWrapper(
                employeeId = response.profile.id,
                entities = emptyList()
            ),
            role = response.profile.role
        )
    }
}
