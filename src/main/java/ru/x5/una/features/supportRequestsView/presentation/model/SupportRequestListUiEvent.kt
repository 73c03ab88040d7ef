/*
 * Lists, as a sealed set, the user and lifecycle inputs the support request list screen sends to
 * its presentation logic, so a when over it can be exhaustive. Actions without parameters are data
 * objects, and the others carry their arguments.
 */
package ru.x5.una.features.supportrequestsview.presentation.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilter
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilterByStatus

sealed interface SupportRequestListUiEvent : BaseUiEvent {

    data object CreateSupportRequestClick : SupportRequestListUiEvent

    data object Init : SupportRequestListUiEvent

    data object Back : SupportRequestListUiEvent

    data object OpenWrsApp : SupportRequestListUiEvent

    /**
     * Has no path, unlike the effect of the same name, so the handler must supply the path for
     * OpenWrsSite.
     */
    data object OpenWrsSite : SupportRequestListUiEvent

    /**
     * Holds the same theme and catalog-level pair as the SupportRequestsCreation effect, but as a
     * data class it compares by value.
     */
    data class SupportRequestsCatalogResult(
        val theme: UiSupportRequestsCatalogTheme,
        val catalogLevels: List<UiSupportRequestsCatalogLevel>
    ) : SupportRequestListUiEvent

    data class StatusFilterChipClick(val filterByStatus: SupportRequestFilterByStatus) : SupportRequestListUiEvent

    /**
     * Refresh and LoadNextPage each carry the whole SupportRequestFilter, so the filter travels
     * with every request.
     */
    data class Refresh(val filter: SupportRequestFilter) : SupportRequestListUiEvent

    data class LoadNextPage(val filter: SupportRequestFilter) : SupportRequestListUiEvent

    /**
     * The Long entityId has the same type as OpenSupportRequestDetailed.supportRequestId.
     */
    data class SupportRequestClick(val entityId: Long) : SupportRequestListUiEvent
}
