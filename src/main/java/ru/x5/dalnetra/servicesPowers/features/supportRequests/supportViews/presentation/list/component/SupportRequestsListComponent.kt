/*
 * Defines the MVI contract for a paged support-requests list screen: the intents the screen sends,
 * the state it renders and the routes it can navigate to. State combines a separate loading flag,
 * the active filter, an optional query and a DataState that is Loading, Success or Error. Effect
 * declares no subtypes, so no one-off effects are defined for this screen. A banners component and
 * a parameterless refresh() are exposed alongside the intent stream.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponent
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilterByStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestSource
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.model.UiSupportRequestItem

interface SupportRequestsListComponent : ScreenMviComponent<
        SupportRequestsListComponent.Intent, SupportRequestsListComponent.State, SupportRequestsListComponent.Effect, SupportRequestsListComponent.Route> {

    val bannersComponent: InformationalBannersComponent

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * A plain class rather than a data class, so two instances with equal theme and levels
         * still compare by identity.
         */
        class SupportRequestsCreation(
            val theme: UiSupportRequestsCatalogTheme,
            val catalogLevels: List<UiSupportRequestsCatalogLevel>,
        ) : Route
        data object OpenCreateSupportRequestBottomSheet : Route
        data class OpenSupportRequestDetailed(val supportRequestId: Long, val source: SupportRequestSource) : Route
    }

    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        /**
         * Refresh and LoadNextPage carry their filter explicitly instead of relying on
         * State.filter.
         */
        data class Refresh(val filter: SupportRequestFilter) : Intent
        data class LoadNextPage(val filter: SupportRequestFilter) : Intent
        data class SupportRequestClick(val entityId: Long, val source: SupportRequestSource) : Intent
        data class StatusFilterChipClick(val filterByStatus: SupportRequestFilterByStatus) : Intent
        /**
         * Carries the same theme and catalog levels as Route.SupportRequestsCreation.
         */
        data class SupportRequestsCatalogResult(
            val theme: UiSupportRequestsCatalogTheme,
            val catalogLevels: List<UiSupportRequestsCatalogLevel>,
        ) : Intent
        data object CreateSupportRequestClick : Intent
        data object Back : Intent
    }

    /**
     * A default State has dataState Loading while isLoading is false; the two fields are
     * independent and can disagree.
     */
    data class State(
        val isLoading: Boolean = false,
        val filter: SupportRequestFilter = SupportRequestFilter(),
        val query: String? = null,
        val dataState: DataState = DataState.Loading,
    ) : UiState {
        sealed class DataState {
            data object Loading : DataState()
            /**
             * pagingState defaults to null, so a Success value can exist with no page data
             * attached.
             */
            data class Success(
                val pagingState: PagingUiState<UiSupportRequestItem>? = null
            ) : DataState()
            data class Error(
                val error: UiError
            ) : DataState()
        }
    }

    /**
     * Unlike Intent.Refresh, this takes no filter argument.
     */
    fun refresh()
}

/**
 * These constants are private to this file, except PAGE_SIZE, which the list component pages by.
 */
private const val KEY_INFO_BANNERS = "SupportRequestsListInformationalBanners"
internal const val PAGE_SIZE = 20
private const val BANNERS_PLACEMENT = "SupportRequestsPage.Header"
