/*
 * Defines the one-off effects the support-request catalog bottom sheet can emit: going back, or
 * returning a theme together with a list of catalog levels.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.model

import ru.x5.una.base.ui.screen.RouteUiEffect
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

sealed interface SupportRequestsCatalogUiEffect : RouteUiEffect {
    data object Back : SupportRequestsCatalogUiEffect
    /**
     * Unlike Back, this is a plain class rather than a data class, so two results with equal
     * contents are not equal under ==.
     */
    class Result(
        val theme: UiSupportRequestsCatalogTheme,
        val catalogLevels: List<UiSupportRequestsCatalogLevel>
    ) : SupportRequestsCatalogUiEffect
}
