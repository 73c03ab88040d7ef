/*
 * Renders the status flow from the view model's UI state, choosing by its mode between the status
 * content wrapped in a shelf-choosing bottom sheet and a barcode-printing screen. State is read
 * from the view model and every user action goes back to it as an event through postEvent, so only
 * the view model changes the mode. Event lambdas are remembered against the view model so
 * recomposition reuses them.
 */
package ru.x5.mrm.fivepost.ui.status

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.mrm.fivepost.ui.component.ChooseShelfBottomSheet
import ru.x5.mrm.fivepost.ui.status.component.PrintBarcode
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIEvent
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIState

@Composable
internal fun FivePostStatusScreen(
    viewModel: BaseScreenViewModelInterface<FivePostStatusUIEvent, FivePostStatusUIState>
) {
    // Reading through the delegate subscribes this composable, so each new state recomposes it and
    // may switch branches.
    val state by viewModel.uiState
    val mode = state.mode

    when (mode) {
        is FivePostStatusUIState.Mode.CheckStatus,
        is FivePostStatusUIState.Mode.ChooseSelf -> {
            // In CheckStatus mode the cast yields null, giving an empty shelf list and a collapsed
            // sheet; the same sheet stays in the tree for both modes, so entering ChooseSelf only
            // expands it.
            val shelves = (mode as? FivePostStatusUIState.Mode.ChooseSelf)
                ?.shelves
                .orEmpty()
            ChooseShelfBottomSheet(
                expanded = mode is FivePostStatusUIState.Mode.ChooseSelf,
                shelves = shelves,
                onShelfClick = remember(viewModel) {
                    { shelf: Shelf -> viewModel.postEvent(FivePostStatusUIEvent.ShelfSelected(shelf)) }
                },
                // Every sheet state change is accepted; hiding the sheet dismisses the shelf selection
                onBottomSheetValueChange = remember(viewModel) {
                    { value: ModalBottomSheetValue ->
                        if (value == ModalBottomSheetValue.Hidden) {
                            viewModel.postEvent(FivePostStatusUIEvent.ShelfSelectionDismissed)
                        }
                        true
                    }
                },
                content = {
                    FivePostStatusContent(
                        viewModel = viewModel,
                        stateDelegate = viewModel.uiState,
                        mode = mode
                    )
                }
            )
        }
        is FivePostStatusUIState.Mode.PrintBarcode -> {
            val printers = mode.printers
            val defaultPrinter = mode.defaultPrinter
            // Read from the separate loading state, so the print screen can show progress while
            // the mode stays PrintBarcode.
            val isLoading = viewModel.uiLoadingState.value
            PrintBarcode(
                barcode = state.status?.barcode.getOrEmpty(),
                printers = printers,
                defaultPrinter = defaultPrinter,
                uiMessageState = viewModel.uiMessageState,
                onCloseClick = remember(viewModel) {
                    { viewModel.postEvent(FivePostStatusUIEvent.PrintDismissed) }
                },
                isLoading = isLoading,
                onPrintClick = remember(viewModel, mode) {
                    { printer: FivePostPrinter -> viewModel.postEvent(FivePostStatusUIEvent.Print(printer)) }
                }
            )
        }
    }
}
