/*
 * Defines the MVI contract of a scan screen: the UI sends Intent values, the component exposes
 * State, emits one-off Effect values and leaves the screen through Route values. The manual-entry
 * bottom sheet lives in its own child slot rather than in State. The screen is started by Init
 * with a MarkdownDetailScanData, and the Result route hands back a value of the same type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiRestoreAlcoholStampData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDetailScanData

@Deprecated("")
interface MarkdownDetailScanComponent : BaseScreenComponent<MarkdownDetailScanComponent.Intent, MarkdownDetailScanComponent.State, MarkdownDetailScanComponent.Effect, MarkdownDetailScanComponent.Route> {
    /**
     * A Decompose ChildSlot holds at most one child, so at most one manual-entry sheet exists at a
     * time; observe this Value to show or dismiss it.
     */
    val manualBottomSheetSlot: Value<ChildSlot<ManualEnterBottomSheetConfig, ManualEnterBottomSheetComponent>>

    /**
     * Every field has a default, so State() means no product, no pending notification, no
     * expiration date and not loading.
     */
    data class State(
        val product: UiMarkdownTypedProduct? = null,
        val notify: Boolean = false,
        val expirationDate: LocalDate? = null,
        val isLoading: Boolean = false
    ) : UiState

    sealed class Intent : UiIntent {
        class Init(val markdownDetailScanData: MarkdownDetailScanData) : Intent()

        class NewBarcode(val barcode: UiBarcode) : Intent()

        data object BackClick : Intent()

        data object EnterManually : Intent()

        data object SettingsClick : Intent()

        /**
         * Carries the same cis and typedProduct as OpenNoExpirationDateBottomSheet, plus a date
         * that may be null.
         */
        class AddExpirationDateToCis(
            val cis: String,
            val expirationDate: LocalDate?,
            val typedProduct: MarkdownTypedProduct
        ) : Intent()

        /**
         * value is an Int count, and the expiration date may be null.
         */
        class GenerateFakeCises(val value: Int, val expirationDate: LocalDate?) : Intent()

        data object Complete : Intent()

        data object CisNotScanned : Intent()

        data object DateNotEntered : Intent()

        data object Notified : Intent()

        data object RestoreAlcoholStamp : Intent()

        data object AlcoholRestored : Intent()

        /**
         * The error is nullable, so a scanner failure can be reported without a Throwable.
         */
        data class ScannerError(val error: Throwable?) : Intent()
    }

    sealed interface Effect : UiEffect {
        data object OpenSettings : Effect

        /**
         * Effects are one-off events, unlike State, so this sheet request is not replayed when
         * State is collected again.
         */
        data class OpenNoExpirationDateBottomSheet(
            val cis: String,
            val typedProduct: MarkdownTypedProduct
        ) : Effect

        data object OpenNoCisBottomSheet : Effect
    }

    sealed class Route : UiRoute {
        /**
         * Returns a value of the same type that Init received.
         */
        data class Result(val markdownDetailScanData: MarkdownDetailScanData) : Route()

        data class RestoreAlcoholStamp(val param: UiRestoreAlcoholStampData) : Route()

        data object Back : Route()
    }
}
