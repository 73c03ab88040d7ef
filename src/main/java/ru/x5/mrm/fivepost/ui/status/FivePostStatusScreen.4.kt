package ru.x5.mrm.fivepost.ui.status

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIEvent
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIState
import ru.x5.mrm.resources.R

// Bottom bar of the status screen; every button posts its event to the view model.
@Composable
private fun FivePostStatusBottomBarContent(
    viewModel: BaseScreenViewModelInterface,
    stateDelegate: State<FivePostStatusUIState>
) {
    // Reading through the delegate makes the bar recompose whenever the state changes.
    val state by stateDelegate

    BottomAppBar(
        status = state.status,
        barcodeLinkEnabled = state.isBarcodeLinkEnabled,
        onScanClick = { viewModel.postEvent(FivePostStatusUIEvent.ScanButtonPressed) },
        onReturnClick = { viewModel.postEvent(FivePostStatusUIEvent.ReturnButtonPressed) },
        onPrintClick = { viewModel.postEvent(FivePostStatusUIEvent.PrintButtonPressed) },
        onObtainClick = { viewModel.postEvent(FivePostStatusUIEvent.ObtainButtonPressed) },
        onChangeShelfClick = { viewModel.postEvent(FivePostStatusUIEvent.ChangeShelfButtonPressed) },
    )
}

private fun onPrinterSelected(
    viewModel: BaseScreenViewModelInterface,
    mode: FivePostStatusUIState.Mode,
    printer: FivePostPrinter
) {
    // Precondition: mode must be PrintBarcode here. Any other mode makes the cast throw
    // ClassCastException.
    viewModel.postEvent(
        FivePostStatusUIEvent.PrinterSelected(
            (mode as FivePostStatusUIState.Mode.PrintBarcode).barcodeGeneratorInfo,
            printer
        )
    )
}

@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable (paddingValues: PaddingValues) -> Unit
) {
    // Clearing the state on dismiss turns the key back to null, so the same message posted again
    // still changes the key and shows again.
    val messageSnackbarHostState = rememberUiMessageHostState(
        onDismiss = { uiMessage.value = null },
    )
    val snackbarMessage by uiMessage
    // Keyed on the message itself, so each new value restarts the effect. A non-null value shows
    // it and null dismisses whatever is on screen.
    LaunchedEffect(snackbarMessage) {
        snackbarMessage?.let {
            messageSnackbarHostState.show(it)
        } ?: messageSnackbarHostState.dismiss()
    }

    LoaderV2(isShowLoading = isShowLoading) {
        // Resolves to the imported AppScaffold, not this function, because this private overload
        // has no scaffoldState parameter.
        AppScaffold(
            scaffoldState = rememberAppScaffoldState(
                uiMessageHostState = messageSnackbarHostState,
            ),
            topBar = topBar,
            bottomBar = bottomBar,
            isEdgeToEdge = false,
            content = content,
        )
    }
}

@Composable
private fun AppTopBar(onBackClicked: () -> Unit) {
    val title = stringResource(R.string.five_post_status_title)
    // Calls the imported AppTopBar with a title, not this private one-argument overload.
    AppTopBar(
        title = title,
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
            }
        },

        )
}
