/*
 * Declares the MVI contract for a screen that scans barcodes to delete a markdown: the state it
 * shows, the intents sent into it, a one-shot effect for opening settings, and the routes that
 * leave it. An implementation takes Intent values and exposes State, Effect and Route through the
 * type parameters of BaseScreenComponent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDeleteScanData

@Deprecated("")
interface MarkdownDeleteScanComponent : BaseScreenComponent<
    MarkdownDeleteScanComponent.Intent,
    MarkdownDeleteScanComponent.State,
    MarkdownDeleteScanComponent.Effect,
    MarkdownDeleteScanComponent.Route> {

    /**
     * All three flags default to false, so only data is needed to build a state.
     */
    data class State(
        val data: MarkdownDeleteScanData,
        val notify: Boolean = false,
        val isLoading: Boolean = false,
        val isScanned: Boolean = false
    ) : UiState

    sealed class Intent : UiIntent {
        /**
         * The throwable is nullable, so an error can be sent without a cause.
         */
        data class Error(
            val error: Throwable?
        ) : Intent()

        data class Init(
            val markdownDeleteScanData: MarkdownDeleteScanData
        ) : Intent()

        data class ScanResult(
            val barcode: UiBarcode
        ) : Intent()

        data object Notified : Intent()
        data object SettingsClick : Intent()
        data object BackClick : Intent()
    }

    sealed interface Effect : UiEffect {
        data object OpenSettings : Effect
    }

    sealed class Route : UiRoute {
        data object Success : Route()
        data object Back : Route()
    }

}



/**
 * File-private, so it can be referenced only inside this file.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"
