/*
 * Registers a scoped fetch use case inside each of the two widget view models' Koin scopes, so
 * each view model resolves its own instance. The use case's repository argument is resolved from
 * Koin when that instance is created.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.una.features.statistics.happinessIndex.domain.useCase.FetchHappinessIndexUseCase
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.HappinessIndexWidgetViewModel
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2.HappinessIndexV2WidgetViewModel

val happinessIndexPresentationModule = module {
    scope<HappinessIndexWidgetViewModel> {
        scopedOf(::FetchHappinessIndexUseCase)
    }

    scope<HappinessIndexV2WidgetViewModel> {
        scopedOf(::FetchHappinessIndexUseCase)
    }
}
