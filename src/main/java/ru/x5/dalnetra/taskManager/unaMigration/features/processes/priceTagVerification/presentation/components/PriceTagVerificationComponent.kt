/*
 * Declares the MVI contract for the price-tag verification screen: the intents the UI sends, the
 * single State it renders, an Effect type and the routes it can navigate to. Several intents come
 * in pairs, a click and a Result class carrying data back, such as scanned barcodes, an optional
 * layout or a PLU list. Intents that target one price tag carry its String id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagVerificationItem

/**
 * Each use of this interface raises a deprecation warning.
 */
@Deprecated(
    message = ""
)
interface PriceTagVerificationComponent : ScreenMviComponent<
        PriceTagVerificationComponent.Intent,
        PriceTagVerificationComponent.State,
        PriceTagVerificationComponent.Effect,
        PriceTagVerificationComponent.Route
        > {

    sealed interface Intent : UiIntent {

        data object BackClick : Intent

        data object RetryClick : Intent

        data object Scan : Intent

        /**
         * This is a plain class rather than a data class, so two ScanResult instances holding
         * equal barcodes are not equal and are compared by reference; the same holds for the other
         * class-based intents and routes.
         */
        class ScanResult(
            val barcodes: List<UiBarcode>,
        ) : Intent

        data object LayoutsClick : Intent

        /**
         * The layout can be null, so the handler must accept a LayoutResult that carries no
         * layout.
         */
        class LayoutResult(
            val layout: UiLayout?,
        ) : Intent

        data object PrintClick : Intent

        class PrintResult(
            val pluList: List<String>,
        ) : Intent

        class PhotoClick(
            val id: String,
        ) : Intent

        class FilterClick(
            val type: UiPriceTagFilter.Type,
        ) : Intent

        class RemovePriceTag(
            val id: String,
        ) : Intent

        data object Complete : Intent
    }

    // Every field has a default, so State() is a valid start: no items or filters, both buttons
    // off, not loading and no error.
    data class State(
        val items: List<UiPriceTagVerificationItem> = emptyList(),
        val filters: List<UiPriceTagFilter> = emptyList(),
        val isPrintButtonVisible: Boolean = false,
        val isCompleteButtonActive: Boolean = false,
        val isLoading: Boolean = false,
        val error: UiError? = null,
    ) : UiState

    // Effect declares no subtypes of its own.
    sealed interface Effect : UiEffect {

    }

    sealed interface Route : UiRoute {

        data object Back : Route

        data object Finish : Route

        data object Scan : Route

        class Layouts(val params: LayoutsSelectionParams) : Route

        class PrintPriceTag(val params: PrintPriceTagParams) : Route

        /**
         * currentPosition is the index in photos to show; for example, 0 points at the first
         * entry.
         */
        class Gallery(
            val photos: List<String>,
            val currentPosition: Int,
        ) : Route
    }
}
