/*
 * Declares the MVI contract for the markdown pre-detail scan screen. It lists the intents the UI
 * sends, the navigation routes and one-off effects the screen can emit, and the state it renders.
 * These nested types parameterize BaseScreenComponent, so an implementation takes Intent values
 * and publishes State, Effect and Route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownPreDetailScanData

/**
 * Deprecated with an empty message, so callers get a warning but no hint about a replacement.
 */
@Deprecated("")
interface MarkdownPreDetailScanComponent :
    BaseScreenComponent<MarkdownPreDetailScanComponent.Intent, MarkdownPreDetailScanComponent.State,
            MarkdownPreDetailScanComponent.Effect, MarkdownPreDetailScanComponent.Route> {
    /**
     * The private constructors on the sealed classes keep every subtype nested in this interface,
     * so a when over Intent or Route can be exhaustive.
     */
    sealed class Intent private constructor() : UiIntent {
        data class Init(val markdownPreDetailScanData : MarkdownPreDetailScanData) : Intent()

        data object BackClick : Intent()
        data object EnterManually : Intent()
        data object Notified : Intent()
        data class NewBarcode(val barcode : UiBarcode) : Intent()

        data class ScannerError(val error : Throwable) : Intent()

        data object SettingsClick : Intent()
    }

    sealed class Route private constructor() : UiRoute {
        data class MarkdownDetail(val markdownTypedProduct : MarkdownTypedProduct) : Route()

        data object OpenEnterManuallyBottomSheet : Route()
        data object Back : Route()
    }

    sealed interface Effect : UiEffect {
        data object OpenAppSettings : Effect
    }

    /**
     * data has no default and may be null. The other fields default to not loading, no product and
     * no notification, so a new State needs only data.
     */
    data class State(
        val data : MarkdownPreDetailScanData.Product?,
        val isLoading : Boolean = false,
        val product : UiMarkdownTypedProduct? = null,
        val notify : Boolean = false,
    ) : UiState
}
