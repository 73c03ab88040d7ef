/*
 * Runs the paper selection sheet as an MVI component whose state holds the paper picked so far.
 * Selecting a paper only changes that state, and nothing leaves the component until the user
 * accepts or dismisses it.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.paperSelection

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

/**
 * The starting state is built from currentPaper. The two callbacks are the only way the result
 * leaves the component.
 */
internal class DefaultPaperSelectionsComponent(
    componentContext: ComponentContext,
    currentPaper: PrinterPaper,
    private val onDismiss: () -> Unit,
    private val onAccept: (PrinterPaper) -> Unit,
) : PaperSelectionsComponent,
    DefaultMviComponent<PaperSelectionsComponent.Intent,
            PaperSelectionsComponent.State,
            PaperSelectionsComponent.Effect>(
        componentContext = componentContext,
        initialState = PaperSelectionsComponent.State(
            currentPaper = currentPaper
        )
    ) {

    /**
     * Accept sends whatever paper the state holds at that moment. Cancel and dismissing the bottom
     * sheet both go to onDismiss, so the caller cannot tell them apart.
     */
    override fun handleIntent(intent: PaperSelectionsComponent.Intent) {
        when (intent) {
            is PaperSelectionsComponent.Intent.SelectClick -> handleClick(intent.paper)

            is PaperSelectionsComponent.Intent.AcceptClick -> onAccept(state.value.currentPaper)

            is PaperSelectionsComponent.Intent.CancelClick -> onDismiss()

            is PaperSelectionsComponent.Intent.DismissBottomSheet -> onDismiss()
        }
    }

    /**
     * Replaces only the chosen paper in the state and does not call onAccept.
     */
    private fun handleClick(paper: PrinterPaper) {
        updateStateBy { state ->
            state.copy(currentPaper = paper)
        }
    }
}
