/*
 * Picks a barcode scanner view for the write-off position scan-add screen and turns its callbacks
 * into screen events sent through postEvent, with scanner errors going to postError. Both branches
 * build the footer, top area and bottom area from the same uiState.position, so one change of
 * position updates all three. Whether scanning is on depends on isLoading() and uiMessage, read
 * again on each recomposition.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.hardware.old.HardwareScannerView

/**
 * Screen that handles WriteOffPositionScanAddUIEvent input, renders
 * WriteOffPositionScanAddUIState, emits WriteOffPositionScanAddRouteEvent navigation and can
 * return a WriteOffPositionScanAddScreenResult.
 */
class WriteOffPositionScanAddScreen :
    VMScreen<WriteOffPositionScanAddUIEvent, WriteOffPositionScanAddUIState, WriteOffPositionScanAddRouteEvent>(),
    ResultScreen<WriteOffPositionScanAddScreenResult> {

    /*
     * Scanner content shown inside the loader: the hardware scanner on portable
     * terminals, the camera scanner otherwise, each with its top and bottom areas
     * and the footer.
     */
    @Composable
    private fun BoxScope.LoaderContent(
        isPortableTerminal: Boolean,
        topBarTitle: String,
        navigationIcon: @Composable () -> Unit,
        uiMessageHostState: UiMessageHostState
    ) {
        // The boolean passed to TopAreaContent and BottomAreaContent matches this branch: true
        // with the hardware scanner, false with the camera.
        if (isPortableTerminal) {
            // Hardware scanning turns off while loading. While a message is shown, it stays on
            // only if uiState.isScanAvailableOnDialog() is true. So with a message up and that
            // check true, the scanner still accepts barcodes. The view also gets system bar
            // padding, which the camera view does not.
            HardwareScannerView(
                footerContent = {
                    FooterBar(
                        uiMessageHostState,
                        uiState.position,
                        {
                            // The two footer lambdas are passed by position, so their order
                            // against FooterBar's parameters decides which action posts
                            // AddManuallyClick and which posts Complete.
                            postEvent(WriteOffPositionScanAddUIEvent.AddManuallyClick)
                        },
                        {
                            postEvent(WriteOffPositionScanAddUIEvent.Complete)
                        }
                    )
                },
                topAreaContent = {
                    TopAreaContent(uiState.position, true)
                },
                bottomAreaContent = {
                    BottomAreaContent(uiState.position, true)
                },
                onNewBarcode = { barcode ->
                    postEvent(WriteOffPositionScanAddUIEvent.NewBarcode(barcode))
                },
                onError = { error ->
                    postError(error)
                },
                onBackButtonClick = {
                    postEvent(WriteOffPositionScanAddUIEvent.BackClick)
                },
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                topBarTitle = topBarTitle,
                navigationIcon = navigationIcon,
                isScanAvailable = !isLoading() && (uiMessage == null || uiState.isScanAvailableOnDialog())
            )
        } else {
            // Square capture is on only for alcohol and alcohol-set positions. A
            // UiAlcoholSetPosition gives true, and every other position type, including a plain
            // product, gives false.
            val isSquareCapture = uiState.position.let {
                it is UiWriteOffDocumentTypedPosition.UiAlcoholPosition ||
                        it is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition
            }

            // Camera scanning turns off while loading or whenever any uiMessage is shown, with no
            // exception for dialogs. Its barcode callback forwards only the first element of what
            // it receives, as a single NewBarcode event. Only this view offers a settings action.
            CameraScannerView(
                footerContent = {
                    FooterBar(
                        uiMessageHostState,
                        uiState.position,
                        {
                            // Same positional order as the hardware footer, so both scanners map
                            // the footer actions to the same events.
                            postEvent(WriteOffPositionScanAddUIEvent.AddManuallyClick)
                        },
                        {
                            postEvent(WriteOffPositionScanAddUIEvent.Complete)
                        }
                    )
                },
                topAreaContent = {
                    TopAreaContent(uiState.position, false)
                },
                bottomAreaContent = {
                    BottomAreaContent(uiState.position, false)
                },
                onNewBarcode = { barcode ->
                    postEvent(WriteOffPositionScanAddUIEvent.NewBarcode(barcode.first()))
                },
                onError = { error ->
                    postError(error)
                },
                onBackButtonClick = {
                    postEvent(WriteOffPositionScanAddUIEvent.BackClick)
                },
                onSettingsClick = {
                    postEvent(WriteOffPositionScanAddUIEvent.SettingsClick)
                },
                modifier = Modifier.fillMaxSize(),
                topBarTitle = topBarTitle,
                navigationIcon = navigationIcon,
                isSquareCapture = isSquareCapture,
                isScanAvailable = !isLoading() && uiMessage == null
            )
        }
    }
}
