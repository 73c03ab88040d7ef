/*
 * Builds a Koin module that bundles the support request details data and presentation modules, so
 * one module registers the definitions of both layers.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details

import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.supportRequestsDetailedDataModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.supportRequestDetailedPresentationModule

val supportRequestsDetailedModule = module {
    includes(supportRequestsDetailedDataModule)
    includes(supportRequestDetailedPresentationModule)
}
