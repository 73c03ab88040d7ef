/*
 * Shows the alcohol set scanning screen by filling the shared marking scan layout from the
 * component's state. Barcodes, back and complete are posted to the component as intents, and
 * scanner errors go to the same component as snackbar messages, so the screen holds no state of
 * its own.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__alcohol_sets_added
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__current_set
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__scan_excise_stamp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.composables.MarkingScanScreenLayout

/**
 * The set scanner's screen: the product, the stamps of the set in progress against the set's size
 * and the sets added so far. Scanned codes, back and complete go to the component as intents,
 * scanner errors as a snackbar message.
 */
@Composable
fun Content(
    component: ScanAlcoholSetComponent,
    modifier: Modifier = Modifier,
) {
    // The lambda gets uiState and messageHostState; the host is handed to the layout so it can
    // show the component's messages.
    ScreenMviComponentContent(component = component) {
        val state by uiState
        LegacyFullScreenLoader(visible = state.isLoading) {
            // Without init data, the product name and PLU are empty. The counter reads current
            // over total, so 2 stamps of a 6-stamp set show "2/6". The hint has two lines: the
            // current-set label, then the sets-added label followed by the count. An error with no
            // message is shown by its toString().
            MarkingScanScreenLayout(
                isLoading = state.isLoading,
                topHint = stringResource(Res.string.features_processes_acts_disagreement__scan_excise_stamp),
                productName = state.initData?.productName.orEmpty(),
                productPlu = state.initData?.productPlu.orEmpty(),
                bottomCounterText = "${state.currentCounterSet}/${state.counterSet}",
                bottomHint = stringResource(Res.string.features_processes_acts_disagreement__current_set) + "\n" +
                    stringResource(Res.string.features_processes_acts_disagreement__alcohol_sets_added) + " " +
                    state.scannedSetCounter,
                messageHostState = messageHostState,
                onBack = { component.postIntent(ScanAlcoholSetComponent.Intent.BackClick) },
                onComplete = { component.postIntent(ScanAlcoholSetComponent.Intent.CompleteClick) },
                onBarcode = { barcode -> component.postIntent(ScanAlcoholSetComponent.Intent.BarcodeScanned(barcode)) },
                onError = { error -> component.postMessage(SnackbarMessage(error.message ?: error.toString())) },
                modifier = modifier,
            )
        }
    }
}
