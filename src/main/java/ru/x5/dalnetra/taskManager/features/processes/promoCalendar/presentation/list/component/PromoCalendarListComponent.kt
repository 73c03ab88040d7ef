/*
 * Declares the contract for the promo calendar list screen as an MVI component: the screen holds a
 * single State and receives user actions as Intent values. Navigation requests are emitted as
 * Route values, covering the filter screen, layout selection, bulk price-tag printing, the photo
 * gallery and going back. One-off events use the Effect type. Product-level intents identify a
 * product by its PLU string rather than by the UiPromoProduct object.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoCalendarFilters
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.model.UiPromoProduct

@Deprecated("")
interface PromoCalendarListComponent : ScreenMviComponent<
        PromoCalendarListComponent.Intent,
        PromoCalendarListComponent.State,
        PromoCalendarListComponent.Effect,
        PromoCalendarListComponent.Route> {

    /**
     * Every field has a default, so State() is a usable initial state: an empty list, not loading,
     * print-all disabled and the filter shown as highlighted until the component changes it.
     */
    data class State(
        val products: List<UiPromoProduct> = emptyList(),
        val isLoading: Boolean = false,
        val isPrintAllEnabled: Boolean = false,
        val isFilterHighlighted: Boolean = true,
    ) : UiState

    interface Intent : UiIntent {
        data object Back : Intent
        data class ExpandClick(val plu: String) : Intent
        data class PhotoClick(val plu: String) : Intent
        data object FilterClick : Intent
        data object PrintClick : Intent
        data class PrintProductClick(val plu: String) : Intent
        data object OpenLayoutSettings : Intent
        /**
         * The layout is nullable, so a selection result can arrive with no layout chosen.
         */
        data class SelectedLayout(val layout: Layout?) : Intent
        data class ApplyFilter(val filters: PromoCalendarFilters) : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * isFirstScreen defaults to false, so callers must set it explicitly when it should be
         * true.
         */
        data class Filter(
            val filters: PromoCalendarFilters,
            val isFirstScreen: Boolean = false
        ) : Route

        data class LayoutSettings(val params: LayoutsSelectionParams) : Route

        data class PrintAll(val params: PrintPriceTagParams) : Route

        /**
         * The index is the position in photos to open at; nothing here checks it against the list
         * size.
         */
        data class Gallery(
            val photos: List<String>,
            val index: Int
        ) : Route

        data object Back : Route
    }

    sealed interface Effect : UiEffect

}
