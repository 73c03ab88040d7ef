/*
 * Koin module for the home screens: each view model type gets its own scope, and every use case
 * declared inside a scope is built once per scope instance and shared only within it.
 */
package ru.x5.una.features.home.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ru.x5.una.features.home.domain.GetWrsPortalUseCase
import ru.x5.una.features.home.presentation.screen.HomeViewModel
import ru.x5.una.features.home.presentation.v2.HomeV2ViewModel
import ru.x5.una.features.onboarding.domain.useCase.GetOnboardingSlideListUseCase
import ru.x5.una.features.portals.domain.useCase.GetPortalsUseCase
import ru.x5.una.features.scan.smartScanner.domain.useCase.DefineSmartScannerRouteUseCase
import ru.x5.una.features.tasks.common.domain.useCase.GetUserTasksTotalCounterUseCase

val homePresentationModule = module {

    // These instances exist only while a HomeViewModel scope is open.
    scope<HomeViewModel> {
        scopedOf(::GetUserTasksTotalCounterUseCase)
        scopedOf(::DefineSmartScannerRouteUseCase)
        scopedOf(::GetOnboardingSlideListUseCase)
    }

    viewModelOf(::HomeV2ViewModel)
    // The same use case types can be declared again here because each scope is keyed by its own
    // type, so HomeV2ViewModel gets separate instances.
    scope<HomeV2ViewModel> {
        scopedOf(::DefineSmartScannerRouteUseCase)
        scopedOf(::GetOnboardingSlideListUseCase)
        scopedOf(::GetPortalsUseCase)
        scopedOf(::GetWrsPortalUseCase)
    }
}
