/*
 * Registers the statistics use case inside a Koin scope tied to VerificationViewModel, so each
 * such scope builds and keeps its own instance.
 */
package ru.x5.una.features.pricetagverification.presentation

import org.koin.dsl.module
import ru.x5.mrm.priceTagVerification.statistics.data.repository.VerificationStatisticRepository
import ru.x5.mrm.priceTagVerification.statistics.domain.LoadVerificationStatisticsUseCase
import ru.x5.una.features.pricetagverification.presentation.widget.VerificationViewModel

val verificationPresentationModule = module {
    scope<VerificationViewModel> {
        // get() resolves the repository from the wider Koin graph when the use case is first
        // created; without a definition for it, creation fails.
        scoped { LoadVerificationStatisticsUseCase(get<VerificationStatisticRepository>()) }
    }
}
