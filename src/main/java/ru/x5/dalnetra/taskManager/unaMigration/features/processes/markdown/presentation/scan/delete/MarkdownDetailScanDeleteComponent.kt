/*
 * Defines the MVI contract of the deprecated delete-by-scan screen. Intents come in from the UI
 * and the scanner. State holds the product, the number for deletion and the notify and loading
 * flags. The one effect asks the UI to open app settings, and routes leave the screen as Back or
 * as Result. Init and Result both carry MarkdownDetailScanData, so scan data enters and leaves the
 * screen in the same form.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDetailScanData

@Deprecated("")
interface MarkdownDetailScanDeleteComponent : BaseScreenComponent<MarkdownDetailScanDeleteComponent.Intent, MarkdownDetailScanDeleteComponent.State, MarkdownDetailScanDeleteComponent.Effect, MarkdownDetailScanDeleteComponent.Route> {

    sealed class Intent : UiIntent {

        data class Init(val markdownDetailScanData: MarkdownDetailScanData) : Intent()
        data object BackClick : Intent()

        data object Complete : Intent()

        data class NewBarcode(val barcode: UiBarcode) : Intent()

        data object Notified : Intent()

        data object SettingsClick : Intent()

        /**
         * The error is nullable, so handlers must cope with a scanner failure that has no
         * Throwable.
         */
        data class ScannerError(val error: Throwable?) : Intent()
    }

    sealed class Route : UiRoute {
        data class Result(val markdownDetailScanData: MarkdownDetailScanData) : Route()

        data object Back : Route()
    }

    /**
     * Every field has a default, so State() is the starting state: no product, zero for deletion,
     * no notification, not loading.
     */
    data class State(
        val product: UiMarkdownTypedProduct? = null,
        val numberForDeletion: Int = 0,
        val notify: Boolean = false,
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Effect : UiEffect {
        data object OpenAppSettings : Effect
    }
}
