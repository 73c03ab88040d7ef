/*
 * Declares the contract of a print settings screen built on the shared MVI base, where callers
 * send Intent values, observe State, and receive Effect and Route outputs through
 * BaseScreenComponent's type parameters. Alongside that flow, bottomSheetSlot exposes at most one
 * child sheet at a time, either a printer or a paper selection component.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinter
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinterSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.paperSelection.PaperSelectionsComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printerSelection.PrinterSelectionsComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface PrintSettingsComponent : BaseScreenComponent<
        PrintSettingsComponent.Intent,
        PrintSettingsComponent.State,
        PrintSettingsComponent.Effect,
        PrintSettingsComponent.Route
        > {

    // Decompose's ChildSlot holds zero or one active child, so the sheet is hidden when the slot's
    // child is null; the configuration type is left open with a star projection.
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    sealed class Child {
        class PrintSelectionChild(val component: PrinterSelectionsComponent) : Child()
        class PaperSelectionsChild(val component: PaperSelectionsComponent) : Child()
    }

    sealed interface Intent : UiIntent {
        data object PaperClick : Intent
        data object BackClick : Intent
        /**
         * Carries the UI-level printer together with the requested checked flag, unlike the result
         * intents below, which carry the domain Printer and PrinterPaper models.
         */
        data class PrinterToggle (val printer: UiPrinter, val checked: Boolean) : Intent
        data class PrinterResult(val printer: Printer) : Intent
        data class PaperResult(val paper: PrinterPaper) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back: Route
    }

    // The defaults give an empty, not-loading screen, so an initial State() shows no printer
    // settings until a list is supplied.
    data class State(
        val settings: List<UiPrinterSettings> = emptyList(),
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Effect : UiEffect

}
