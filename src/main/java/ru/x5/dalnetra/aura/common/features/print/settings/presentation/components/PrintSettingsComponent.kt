/*
 * Declares the contract for a print-settings screen built on a screen MVI component. User actions
 * come in as Intent values, the screen is drawn from State, and navigation goes out through Route
 * values. Each per-setting intent carries a UiLayoutGroupType, so the handler knows which settings
 * group the action is for.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.components

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiPrinter
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiPrinterSettings
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components.PrinterSelectionParams
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface PrintSettingsComponent : ScreenMviComponent<PrintSettingsComponent.Intent, PrintSettingsComponent.State, PrintSettingsComponent.Effect, PrintSettingsComponent.Route> {
    sealed interface Intent : UiIntent {
        /**
         * The type tells which layout group the tapped cell belongs to.
         */
        class ChoiceCellClick(val type: UiLayoutGroupType) : Intent

        /**
         * Carries a chosen printer together with the group it should be applied to.
         */
        class PrinterSelectionResult(val printer: UiPrinter, val type: UiLayoutGroupType) : Intent

        /**
         * Carries the new checked value of an option toggle and the group that owns the option.
         */
        class OptionCheckedChange(val isChecked: Boolean, val type: UiLayoutGroupType) : Intent

        data object BackClick : Intent

        data object CloseBannerClick : Intent
    }

    /**
     * No effect subtypes are declared inside this interface.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * Navigation to printer selection takes its setup through the params object.
         */
        class PrinterSelection(val params: PrinterSelectionParams) : Route

        data object Back : Route
    }

    /**
     * Every field has a default, so State() is an empty screen that is not loading and has the
     * banner hidden.
     */
    data class State(
        val settings: List<UiPrinterSettings> = emptyList(),
        val isInfoBannerVisible: Boolean = false,
        val isLoading: Boolean = false
    ) : UiState
}
