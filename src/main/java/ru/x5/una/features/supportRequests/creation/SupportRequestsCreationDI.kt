/*
 * Builds the support-request creation feature as one Koin module from its own data and
 * presentation bindings plus the profile and attachments data bindings.
 */
package ru.x5.una.features.supportRequests.creation

import org.koin.dsl.module
import ru.x5.una.features.attachments.common.data.attachmentsCommonDataModule
import ru.x5.una.features.employees.profile.data.profileDataModule
import ru.x5.una.features.supportRequests.creation.data.supportRequestCreationDataModule
import ru.x5.una.features.supportRequests.creation.presentation.supportRequestCreationPresentationModule

val supportRequestCreationModule = module {
    includes(
        supportRequestCreationDataModule,
        supportRequestCreationPresentationModule
    )

    // A second includes call adds to the same set of included modules, so splitting the list only
    // groups it.
    includes(
        profileDataModule,
        attachmentsCommonDataModule
    )
}
