/*
 * Defines the MVI contract for the pallet search screen. Intents come in from the UI. State holds
 * the searched PLU codes, the matched pallets and a loading flag. Route values tell navigation to
 * open a pallet, go back or start scanning. Effect has no subtypes, so the screen declares no
 * one-off effects.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletDataUi

interface SearchPalletComponent : ScreenMviComponent<SearchPalletComponent.Intent, SearchPalletComponent.State, SearchPalletComponent.Effect, SearchPalletComponent.Route> {
    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        /**
         * PalletClick and PluDelete are plain classes, so two instances holding equal values are
         * not equal.
         */
        class PalletClick(val id: Long) : Intent

        data object OpenScan : Intent

        class PluDelete(val plu: String) : Intent

        class ScanResult(val barcodes: List<UiBarcode>) : Intent

        data object UpdateStatusPallets : Intent
    }

    /**
     * The defaults describe an empty, idle screen before any search.
     */
    data class State(
        val searchPlu: List<String> = listOf(),
        val pallets: List<PalletDataUi> = listOf(),
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        class OpenPallet(val palletId: Long) : Route

        data object Back : Route

        data object OpenScan : Route
    }
}

private const val KEY_SCAN_HARDWARE = "scanHardware"
