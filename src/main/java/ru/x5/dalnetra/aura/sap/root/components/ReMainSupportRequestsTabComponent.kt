/*
 * Declares the contract for a tab that shows a support-requests list, takes incoming events such
 * as Refresh, and hosts an optional catalog child. The list component is always available, while
 * the catalog lives in a slot that may be empty.
 */
package ru.x5.dalnetra.aura.sap.root.components

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.SupportRequestsCatalogComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent

interface ReMainSupportRequestsTabComponent :
    EventsComponent.IncomingEvents<ReMainSupportRequestsTabComponent.Events.IncomingEvent> {

    val supportRequestsListComponent: SupportRequestsListComponent

    sealed interface Route {
        /**
         * Carries the destination the full-screen support-requests flow should open on.
         */
        data class OpenFullScreen(
            val initialDestination: SapRoute.SupportRequests.InitialDestination,
        ) : Route

        /**
         * Asks the parent to leave this tab.
         */
        data object Back : Route
    }

    sealed interface CatalogChild {
        class RequestsCatalog(val component: SupportRequestsCatalogComponent) : CatalogChild
    }

    interface Events {
        sealed interface IncomingEvent : EventsComponent.Event.Incoming {
            data object Refresh : IncomingEvent
        }
    }

    /**
     * The slot holds no child while no catalog is shown, and the wildcard hides its configuration
     * type from callers.
     */
    val catalogSlot: Value<ChildSlot<*, CatalogChild>>
}
