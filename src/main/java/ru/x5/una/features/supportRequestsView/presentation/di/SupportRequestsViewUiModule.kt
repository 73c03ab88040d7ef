/*
 * Registers with Koin the support-request list view model and five use cases that live in a scope
 * keyed to that view model type.
 */
package ru.x5.una.features.supportrequestsview.presentation.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.una.features.portals.domain.useCase.GetPortalsUseCase
import ru.x5.una.features.supportrequestsview.domain.useCase.FetchSupportRequestListPagedUseCase
import ru.x5.una.features.supportrequestsview.domain.useCase.GetSupportRequestPagedUseCase
import ru.x5.una.features.supportrequestsview.domain.useCase.GetWrsPortalUseCase
import ru.x5.una.features.supportrequestsview.domain.useCase.RefreshSupportRequestListUseCase
import ru.x5.una.features.supportrequestsview.presentation.SupportRequestListViewModel

val supportRequestsViewPresentationModule = module {

    // The view model is built from its constructor reference, with Koin resolving each constructor
    // argument.
    viewModelOf(::SupportRequestListViewModel)
    // Each use case declared here is created once per scope instance and resolved only within that
    // scope, not as an app-wide singleton.
    scope<SupportRequestListViewModel> {
        scopedOf(::FetchSupportRequestListPagedUseCase)
        scopedOf(::GetSupportRequestPagedUseCase)
        scopedOf(::RefreshSupportRequestListUseCase)
        scopedOf(::GetWrsPortalUseCase)
        scopedOf(::GetPortalsUseCase)
    }
}
