/*
 * Declares the contract of a price-tag printing screen on the MVI screen component. The component
 * takes Intent values from the UI, exposes State, and emits Route values to navigate. Effect has
 * no cases, so the screen emits no one-off effects. BackHandlerOwner lets the screen take part in
 * back handling.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.UiPriceTag
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError

@Deprecated("")
interface PrintPriceTagComponent : ScreenMviComponent<
    PrintPriceTagComponent.Intent,
    PrintPriceTagComponent.State,
    PrintPriceTagComponent.Effect,
    PrintPriceTagComponent.Route,
    >, BackHandlerOwner {

    /**
     * Loading is tracked in two places: priceTagItemsState stays Loading until a list arrives,
     * while isLoading is a separate flag that defaults to false. A null error means no error is
     * set.
     */
    data class State(
        val priceTagItemsState: PriceTagItemsState = PriceTagItemsState.Loading,
        val isLoading: Boolean = false,
        val error: UiError? = null,
    ) : UiState {

        sealed interface PriceTagItemsState {
            data object Loading : PriceTagItemsState
            data class Data(val items: List<UiPriceTag>) : PriceTagItemsState
        }
    }

    sealed interface Intent : UiIntent {
        data object AuthSuccess: Intent

        data object RetryClick: Intent

        /**
         * DeleteClick is a plain class, not a data class, so two instances with the same id are
         * not equal.
         */
        class DeleteClick(val id: String): Intent

        data object BackClick: Intent

        data object PrintSettingsClick: Intent
        data object PrintStandardClick: Intent
        data object PrintPromoClick: Intent

        data object PrintClick: Intent

        /**
         * itemId defaults to null, so layout selection can be opened without naming an item.
         */
        class LayoutsClick(val itemId: String? = null) : Intent

        /**
         * Carries the chosen layout and its target back into the component.
         */
        class LayoutResult(val target: UiLayoutTarget, val layout: UiLayout) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object PrintSettings : Route
        class Layouts(val params: LayoutsSelectionParams) : Route

        /**
         * Finish carries a list of strings, pluList, out with the route.
         */
        class Finish(val pluList: List<String>) : Route

        /**
         * Both counts are plain Int values, and no range is checked here.
         */
        class PriceTagPrintFirst(
            val standardCount: Int,
            val promoCount: Int,
        ) : Route
    }
}

/**
 * Internal, so the component and its helpers in this package share them.
 */
internal const val ERROR = "ERROR"
internal const val COLOR_PRINT_NOT_AVAILABLE_CODE = "NOT_AVAILABLE_WITHOUT_PRICING_SERVICE"
internal const val PERMISSION_CHIZHIK_MAIN_PRINT = "CHIZHIK_MAIN_PRINT"
