/*
 * Combines the support-request creation presentation and data Koin modules into one module, so
 * loading supportRequestsCreationModule alone registers both sets of definitions.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation

import org.koin.dsl.module

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.supportRequestCreationDataModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.supportRequestCreationPresentationModule

val supportRequestsCreationModule = module {
    includes(supportRequestCreationPresentationModule, supportRequestCreationDataModule)
}
