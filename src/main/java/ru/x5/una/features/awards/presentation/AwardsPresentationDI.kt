/*
 * Koin module that registers the awards use case inside the AwardsViewModel scope, building it
 * with the AwardsRepository that another module must supply.
 */
package ru.x5.una.features.awards.presentation

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.una.features.awards.domain.repository.AwardsRepository
import ru.x5.una.features.awards.domain.useCase.FetchAwardGroupsUseCase
import ru.x5.una.features.awards.presentation.screen.AwardsViewModel

internal val awardsPresentationModule: Module = module {
    scope<AwardsViewModel> {
        // With scoped, each view model scope gets one instance, which is released when that scope
        // closes.
        scoped { FetchAwardGroupsUseCase(get<AwardsRepository>()) }
    }
}
