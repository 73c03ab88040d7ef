/*
 * Bundles the statistics data module and the verification presentation module into one Koin
 * module, so loading it loads both.
 */
package ru.x5.una.features.pricetagverification

import org.koin.dsl.module
import ru.x5.mrm.priceTagVerification.statistics.data.verificationStatisticsDataModule
import ru.x5.una.features.pricetagverification.presentation.verificationPresentationModule

val priceTagVerificationUnaModule = module {
    includes(
        verificationStatisticsDataModule,
        verificationPresentationModule,
    )
}
