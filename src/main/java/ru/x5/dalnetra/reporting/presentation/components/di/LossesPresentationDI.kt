/*
 * Registers the losses widget use case and the two detail paging use cases with Koin, each created
 * anew on every request.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.repository.LossesDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.usecase.LoadLossesDetailNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.usecase.LoadLossesDetailPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.losses.widget.repository.LossesRepository
import ru.x5.dalnetra.reporting.domain.tsx.losses.widget.usecase.LoadLossesUseCase

val lossesPresentationModule = module {
    factory {
        LoadLossesUseCase(
            lossesRepository = get<LossesRepository>()
        )
    }

    // Both detail use cases resolve the same LossesDetailRepository definition, so whether they
    // share one repository object depends on that definition's scope, single or factory.
    factory {
        LoadLossesDetailPageUseCase(
            lossesDetailRepository = get<LossesDetailRepository>()
        )
    }

    factory {
        LoadLossesDetailNextPageUseCase(
            lossesDetailRepository = get<LossesDetailRepository>(),
        )
    }
}
