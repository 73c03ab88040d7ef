/*
 * Defines the closed set of one-shot effects the support request list screen can emit. Every case
 * also implements RouteUiEffect, so each one is a navigation or external-open action, and the
 * cases that need data carry it.
 */
package ru.x5.una.features.supportrequestsview.presentation.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

sealed interface SupportRequestListUiEffect : BaseScreenUiEffect {

    data object Back : SupportRequestListUiEffect, RouteUiEffect

    data object OpenWrsApp : SupportRequestListUiEffect, RouteUiEffect

    /**
     * Unlike OpenWrsApp, this carries a path string chosen by whoever emits the effect.
     */
    data class OpenWrsSite(val path: String) : SupportRequestListUiEffect, RouteUiEffect

    data object OpenCreateSupportRequestScreen : SupportRequestListUiEffect, RouteUiEffect

    /**
     * A plain class rather than a data class, so equality is by reference: two emissions with the
     * same theme and catalogLevels are never equal to each other.
     */
    class SupportRequestsCreation(
        val theme: UiSupportRequestsCatalogTheme,
        val catalogLevels: List<UiSupportRequestsCatalogLevel>
    ) : SupportRequestListUiEffect, RouteUiEffect

    data class OpenSupportRequestDetailed(val supportRequestId: Long) : SupportRequestListUiEffect, RouteUiEffect

}
