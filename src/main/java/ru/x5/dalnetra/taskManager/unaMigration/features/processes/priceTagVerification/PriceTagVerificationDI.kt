/*
 * Bundles the price tag verification data bindings and presentation bindings into one Koin module,
 * so loading priceTagVerificationModule registers both included modules together.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.priceTagVerificationDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.priceTagVerificationPresentationModule

internal val priceTagVerificationModule = module {
    includes(priceTagVerificationDataModule)
    includes(priceTagVerificationPresentationModule)
}
