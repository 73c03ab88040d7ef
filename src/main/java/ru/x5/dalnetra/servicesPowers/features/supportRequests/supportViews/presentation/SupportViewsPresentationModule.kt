package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase.FetchSupportRequestListPagedUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase.GetSupportRequestPagedUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase.RefreshSupportRequestListUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.analytics.SupportRequestsListAnalytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.DefaultSupportRequestsListComponent

val supportViewsPresentationModule: Module = module {
    // Every definition here lives in the scope of DefaultSupportRequestsListComponent. Each
    // component scope gets its own instances, and resolving them without that scope fails.
    scope<DefaultSupportRequestsListComponent> {
        scoped {
            // get() must resolve a SupportViewsRepository from this scope or from a definition
            // visible to it.
            FetchSupportRequestListPagedUseCase(get())
        }
        scoped {
            GetSupportRequestPagedUseCase(get())
        }
        scoped {
            RefreshSupportRequestListUseCase(get())
        }
        // The backend is passed in as the first injection parameter
        scoped { (backend: SupportRequestsBackend) ->
            SupportRequestsListAnalytics(get(), backend)
        }
    }
}
