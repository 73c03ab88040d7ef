/*
 * Registers the support-request list's use cases and analytics with Koin inside the scope of
 * DefaultSupportRequestsListComponent. Each one is therefore created once per scope instance and
 * released with it. All three use cases wrap the repository registered under
 * SAP_SUPPORT_VIEWS_REPOSITORY: one fetches pages, one refreshes, and one exposes the paging flow.
 * These definitions are not visible from the root scope, so they must be resolved from a scope
 * tied to a DefaultSupportRequestsListComponent.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.repository.SAP_SUPPORT_VIEWS_REPOSITORY
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase.FetchSupportRequestListPagedUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase.GetSupportRequestPagedUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase.RefreshSupportRequestListUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.analytics.SupportRequestsListAnalytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.DefaultSupportRequestsListComponent

val supportViewsPresentationModule: Module = module {
    scope<DefaultSupportRequestsListComponent> {
        scoped {
            // The SAP repository is registered under its name (the Expl one under another), so
            // it is resolved by that name.
            FetchSupportRequestListPagedUseCase(get(named(SAP_SUPPORT_VIEWS_REPOSITORY)))
        }
        scoped {
            // This uses the same named repository definition as the fetch and refresh use cases.
            GetSupportRequestPagedUseCase(get(named(SAP_SUPPORT_VIEWS_REPOSITORY)))
        }
        scoped {
            RefreshSupportRequestListUseCase(get(named(SAP_SUPPORT_VIEWS_REPOSITORY)))
        }
        // The backend is passed in as the first injection parameter
        scoped { (backend: SupportRequestsBackend) ->
            SupportRequestsListAnalytics(get(), backend)
        }
    }
}
