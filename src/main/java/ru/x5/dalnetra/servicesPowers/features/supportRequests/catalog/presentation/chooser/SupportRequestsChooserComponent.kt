/*
 * Declares the MVI contract of a support request type chooser screen. The UI renders State and
 * sends Intent values, and the component exits through Route values, with Result carrying the
 * selected RequestType.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.RequestType
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel

interface SupportRequestsChooserComponent : ScreenMviComponent<
    SupportRequestsChooserComponent.Intent,
    SupportRequestsChooserComponent.State,
    SupportRequestsChooserComponent.Effect,
    SupportRequestsChooserComponent.Route> {

    /**
     * The defaults give an empty, non-loading state with both grant flags false.
     */
    data class State(
        val catalogs: List<UiSupportRequestsCatalogLevel> = emptyList(),
        val isExploitationGranted: Boolean = false,
        val isSupportRequestsGranted: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        object Back : Intent
        /**
         * Carries the picked RequestType, the same type that Route.Result holds.
         */
        data class SelectRequestType(val requestType: RequestType) : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * Back carries no data, while Result carries exactly one RequestType.
     */
    sealed interface Route : UiRoute {
        object Back : Route
        data class Result(val requestType: RequestType) : Route
    }
}
