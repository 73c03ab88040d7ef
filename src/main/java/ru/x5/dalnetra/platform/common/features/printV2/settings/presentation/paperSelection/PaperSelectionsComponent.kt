/*
 * Declares the contract of the paper selection sheet: its state, the user intents it accepts, and
 * its effect type.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.paperSelection

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface PaperSelectionsComponent :
    MviComponent<PaperSelectionsComponent.Intent, PaperSelectionsComponent.State, PaperSelectionsComponent.Effect> {

    /**
     * Without an explicit paper, the state starts with PrinterPaper.DEFAULT.
     */
    data class State(
        val currentPaper: PrinterPaper = PrinterPaper.DEFAULT
    ) : UiState

    /**
     * Each intent is a user action on the sheet: picking a paper, cancelling, accepting, or
     * closing the sheet.
     */
    sealed interface Intent : UiIntent {

        data class SelectClick(val paper: PrinterPaper) : Intent

        data object CancelClick : Intent

        data object AcceptClick : Intent

        data object DismissBottomSheet : Intent
    }

    /**
     * The single effect object carries no data.
     */
    data object Effect : UiEffect
}
