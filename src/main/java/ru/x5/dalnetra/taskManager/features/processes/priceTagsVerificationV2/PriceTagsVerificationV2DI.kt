/*
 * Combines the data-layer and presentation-layer Koin definitions of the price tag verification
 * feature into one module that is loaded as a unit.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.priceTagsVerificationV2DataModule
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.priceTagsVerificationV2PresentationModule

val priceTagsVerificationV2Module = module {
    includes(priceTagsVerificationV2DataModule)
    includes(priceTagsVerificationV2PresentationModule)
}
