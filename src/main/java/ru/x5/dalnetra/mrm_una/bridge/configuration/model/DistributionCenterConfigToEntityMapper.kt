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
        // ones first, each flagged by isImportant.
        val store = SupermarketEntityData(
            SupermarketEntity(
                name = response.store.name,
                phone = response.store.phone,
                additionalPhone = response.store.additionalNumber,
                address = response.store.address,
                email = response.store.email,
                sapCode = response.store.sapCode
            ),
            // Important contacts first, then the rest
            response.store.importantContacts
                .map { importantContact ->
                    ContactEntity(
                        name = importantContact.name,
                        post = importantContact.position,
                        phone = importantContact.phone,
                        email = importantContact.email,
                        isImportant = true
                    )
                } + response.store.otherContacts
                .map { otherContact ->
                    ContactEntity(
                        name = otherContact.name,
                        post = otherContact.position,
                        phone = otherContact.phone,
                        email = otherContact.email,
                        isImportant = false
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
     * Only identity and contact fields come from the response. The role list, hasTermlist,
     * hasTermReg, schedules and vacations always start empty or false. The numeric role is stored
     * on the wrapper, not in ProfileEntity.role. VacationWrapper reuses the profile id so the two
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
                account = response.profile.account,
                photo = response.profile.photo,
                role = emptyList(),
                hasTermlist = false,
                phone = response.profile.phone,
                hasTermReg = false
            ),
            schedules = emptyList(),
            vacationsWrapper = VacationWrapper(
                profileId = response.profile.id,
                vacations = emptyList()
            ),
            role = response.profile.role
        )
    }
}
