package ru.x5.mrm.fivepost.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIEvent
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

// Scaffold of the status screen: in check mode the hardware scanner is active,
// below it either the status details or the scan prompt are shown.
@Composable
private fun FivePostStatusContent(
    viewModel: BaseScreenViewModelInterface,
    stateDelegate: State<FivePostStatusUIState>,
    mode: FivePostStatusUIState.Mode
) {
    AppScaffold(
        isLoading = viewModel.uiLoadingState.value,
        messagesFlow = viewModel.uiMessageState,
        topBar = {
            val onBackButtonPressed = remember(viewModel) { { viewModel.postEvent(FivePostStatusUIEvent.BackButtonPressed) } }
            AppTopBar(onBackClicked = onBackButtonPressed)
        },
        content = {
            FivePostStatusContentBody(viewModel, stateDelegate)
        }
    ) { paddings ->
        if (mode is FivePostStatusUIState.Mode.CheckStatus) {
            // Only composed in check mode. Scanning pauses while a request is loading, so a new
            // scan cannot post another event before the previous one finishes.
            HardwareBarcodeScanner(
                onDetectedBarcode = remember(viewModel) { { barcode: UiDetectedBarcode -> viewModel.postEvent(FivePostStatusUIEvent.BarcodeScanned(barcode as UiBarcode)) } },
                onError = remember(viewModel) { { error: Throwable -> viewModel.postError(error) } },
                enabled = !viewModel.uiLoadingState.value
            )
        }
        // Start and end padding depend on layout direction, so they are resolved against it rather
        // than read as left and right.
        val direction = LocalLayoutDirection.current
        val status = stateDelegate.value.status
        if (status != null) {
            val topPadding = paddings.calculateTopPadding()
            // Only the bottom gets the extra side offset on top of the scaffold inset. The top
            // uses the scaffold inset alone.
            val bottomPadding = AppTheme.dimens.offset.side + paddings.calculateBottomPadding()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        PaddingValues(
                            start = paddings.calculateStartPadding(direction),
                            top = topPadding,
                            end = paddings.calculateEndPadding(direction),
                            bottom = bottomPadding
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header sits outside the scrolling column, so it stays in place while the
                // details below it scroll.
                Header(status.state, status.message)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    horizontalAlignment = Alignment.Start
                ) {
                    StatusAndDatesInfo(status)
                    AdditionalInfo(
                        status.type,
                        status.clientOrderId.getOrDummy(),
                        status.barcode,
                        status.isMultiParcel,
                        status.localizedPointType,
                        status.shelfNo
                    )
                    // The partner block is shown only when a contractor name exists.
                    status.contractorName?.let {
                        PartnerInfo(it)
                    }
                }
            }
        } else {
            // With no status loaded yet, the screen shows only the scan prompt.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The align modifier centres the prompt, overriding the box's top-start alignment.
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = stringResource(ru.x5.mrm.resources.R.string.five_post_status_scan_title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                )
            }
        }
    }
}
