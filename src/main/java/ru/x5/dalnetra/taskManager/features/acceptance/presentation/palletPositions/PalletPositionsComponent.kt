/*
 * Defines the MVI contract for the pallet positions screen. State holds the pallet number, its
 * positions, an optional highlighted position id and a loading flag. Intents carry the user's
 * actions: back, scan, a scan result, a product image tap and the end of a highlight. Routes
 * describe going to the scanner, opening a photo gallery or going back.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

private const val KEY_SCAN_HARDWARE = "scanHardware"

/**
 * Компонент позиций паллета
 */
@Deprecated("")
interface PalletPositionsComponent : ScreenMviComponent<
    PalletPositionsComponent.Intent,
    PalletPositionsComponent.State,
    PalletPositionsComponent.Effect,
    PalletPositionsComponent.Route> {

    /**
     * Both nullable fields default to null, so a freshly built State carries no pallet number or
     * position list until they are supplied.
     */
    data class State(
        val palletNumber: String? = null,
        val positions: List<UiPositionData>? = null,
        val highlightedPositionId: String? = null,
        val isLoading: Boolean = false
    ) : UiState

    /**
     * Declares no nested cases of its own.
     */
    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        data object ScanClick : Intent

        /**
         * This is a plain class rather than a data class, so two results that hold equal barcodes
         * are still not equal.
         */
        class ScanResult(val barcode: UiBarcode) : Intent

        class ProductImageClick(val productId: String) : Intent

        data object HighlightEnd : Intent
    }

    sealed interface Route : UiRoute {
        data class Scan(
            val title: String,
            val manualEnterTitle: String
        ) : Route

        data class Gallery(val photos: List<String>, val photoIndex: Int) : Route

        data object Back : Route
    }
}
