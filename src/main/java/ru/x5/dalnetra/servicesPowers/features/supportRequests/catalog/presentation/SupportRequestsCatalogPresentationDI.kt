/*
 * Registers Koin definitions for the support request catalog and chooser components, each tied to
 * its component's scope. Every scoped object is built once per scope instance and reused inside
 * it, and its constructor dependencies come from get().
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.useCase.GetSupportRequestsCatalogLevelsUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.useCase.GetSupportRequestsThemesUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.DefaultSupportRequestsCatalogComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.analytics.SupportRequestsCatalogAnalytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser.DefaultSupportRequestsChooserComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend

val supportRequestsCatalogPresentationModule: Module = module {
    scope<DefaultSupportRequestsCatalogComponent> {
        scoped { GetSupportRequestsThemesUseCase(get()) }
        scoped { GetSupportRequestsCatalogLevelsUseCase(get()) }
        // Callers must supply the backend as a Koin parameter. Because the object is scoped, the
        // backend from the first resolution is kept for that scope.
        scoped { (backend: SupportRequestsBackend) ->
            SupportRequestsCatalogAnalytics(
                get(),
                backend
            )
        }
    }

    scope<DefaultSupportRequestsChooserComponent> {
        // The chooser scope gets its own levels use case, separate from the catalog scope's.
        scoped { GetSupportRequestsCatalogLevelsUseCase(get()) }
    }
}
