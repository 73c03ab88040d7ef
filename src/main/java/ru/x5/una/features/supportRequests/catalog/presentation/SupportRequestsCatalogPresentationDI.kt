/*
 * Registers the catalog use cases in Koin scopes tied to two bottom-sheet ViewModels, so each
 * scope instance builds its own use cases on first request and drops them with that scope.
 */
package ru.x5.una.features.supportRequests.catalog.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.una.features.supportRequests.catalog.domain.useCase.GetSupportRequestsCatalogLevelsUseCase
import ru.x5.una.features.supportRequests.catalog.domain.useCase.GetSupportRequestsThemesUseCase
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.SupportRequestsCatalogViewModel
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.RequestsTypeChooserViewModel

val supportRequestsCatalogPresentationModule = module {
    scope<SupportRequestsCatalogViewModel> {
        scopedOf(::GetSupportRequestsCatalogLevelsUseCase)
    }
    scope<SupportRequestsCatalogViewModel> {
        scopedOf(::GetSupportRequestsThemesUseCase)
    }
    // The chooser needs only catalog levels, and its instance is not shared with the catalog
    // ViewModel's.
    scope<RequestsTypeChooserViewModel> {
        scopedOf(::GetSupportRequestsCatalogLevelsUseCase)
    }
}
