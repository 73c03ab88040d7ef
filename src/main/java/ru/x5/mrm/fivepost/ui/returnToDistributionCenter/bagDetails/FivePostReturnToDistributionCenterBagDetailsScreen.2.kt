/*
 * Renders the bag-details step of a return to the distribution center purely from the view model's
 * state and reports every user action back as an event. The current mode chooses the view: in any
 * mode but PrintAct, a lifecycle-driven refresh, an optional hardware scanner and the scaffold
 * with its top bar; in PrintAct, the print-act form. A seal-number dialog is composed last, so it
 * draws over the rest. The screen keeps no state of its own beyond what it reads from uiState and
 * uiLoadingState.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.fivepost.R
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component.EnterSealNumberDialog
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component.PrintAct
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIState
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

// Shows the bag details with the scanner and the scaffold, or the print-act screen,
// and the seal number dialog on top when the mode asks for it.
@Composable
fun FivePostReturnToDistributionCenterBagDetailsScreen(
    viewModel: BaseScreenViewModelInterface<FivePostReturnToDistributionCenterBagDetailsUIEvent, FivePostReturnToDistributionCenterBagDetailsUIState>,
) {
    // Delegating to uiState makes the composable recompose on every state change, so bag and mode
    // are always read fresh.
    val screenState by viewModel.uiState
    val bag = screenState.bag
    val sheetState = screenState.mode
    val focusManager = LocalFocusManager.current

    // The else branch relies on the smart cast to PrintAct to reach sheetState.printers. The
    // lifecycle effect is registered only outside PrintAct, so coming back to the foreground
    // during printing posts no refresh.
    if (sheetState !is FivePostReturnToDistributionCenterBagDetailsUIState.Mode.PrintAct) {
        LifecycleEffect {
            onEvent { event ->
                if (event == Lifecycle.Event.ON_START) {
                    // Sent on every ON_START, both the first start and each return from the
                    // background, so the bag is reloaded each time the screen becomes visible.
                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UpdateData)
                }
            }
        }

        // Comparing with true treats a null bag as false, so no scanner exists until a bag that
        // allows adding parcels is loaded.
        if (bag?.canAddParcel == true) {
            // The callbacks are remembered per view model so recompositions pass the same lambdas.
            // The scanner is inactive while loading is true, so scans during a running request are
            // not handled.
            HardwareBarcodeScanner(
                onBarcodeScanned = remember(viewModel) {
                    { barcode: UiDetectedBarcode ->
                        viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.BarcodeScanned(barcode))
                    }
                },
                onError = remember(viewModel) { { error: Throwable -> viewModel.postError(error) } },
                isActive = !viewModel.uiLoadingState.value,
            )
        }

        AppScaffold(
            isLoading = viewModel.uiLoadingState.value,
            uiMessageState = viewModel.uiMessageState,
            topBar = {
                AppTopBar(
                    bag = screenState.bag,
                    onBackClicked = remember(viewModel) { { viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.BackButtonPressed) } },
                )
            },
        ) { paddingValues ->

        }
    } else {
        // The print callback forwards the entered label count and chosen printer together as one
        // PrintInfoEntered event.
        PrintAct(printers = sheetState.printers,
            uiMessageState = viewModel.uiMessageState,
            isLoading = viewModel.uiLoadingState.value,
            onPrint = remember(viewModel) {
                { expectedNumberOfLabels: Int, printer: FivePostPrinter ->
                    viewModel.postEvent(
                        FivePostReturnToDistributionCenterBagDetailsUIEvent.PrintInfoEntered(expectedNumberOfLabels, printer)
                    )
                }
            })
    }

    // The dialog needs a loaded bag: if the mode is EnterSealNumber but bag is null, nothing is
    // shown.
    if (sheetState is FivePostReturnToDistributionCenterBagDetailsUIState.Mode.EnterSealNumber && bag != null) {
        EnterSealNumberDialog(
            bag = bag,
            onCancel = remember(viewModel) {
                { viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnCancelButtonInEnterSealNumberDialog) }
            },
            onSealNumberEntered = remember(viewModel) { { it: String -> viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.SealNumberEntered(it)) } },
        )
    }
}

/**
 * TopAppBar is marked experimental in Material3, so this opt-in is required to call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppTopBar(
    bag: ReturnToDistributionBag?,
    onBackClicked: () -> Unit,
) {
    // The title shows at most the first five characters of the bag number, for example
    // "1234567890" becomes "12345", and an empty text when the bag or its number is null.
    TopAppBar(modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(modifier = Modifier
                .padding(start = 12.dp)
                .size(24.dp),
                onClick = onBackClicked) {
                // The description comes from a string resource so screen readers announce the back
                // action.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.go_back)
                )
            }
        },
        title = {
            Text(
                text = bag?.bagNumber?.take(5).orEmpty(),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
        })
}
