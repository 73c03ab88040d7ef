/*
 * Draws the screen for adding a marking by scan. It reads product name, PLU, current quantity and
 * loading state from the component's uiState. Back, complete and scanned-barcode events become
 * intents posted to the component, and scanner errors become snackbar messages on the screen's
 * message host.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import org.jetbrains.compose.resources.stringResource
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__scan_product_datamatrix
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__write_off_product_added
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.composables.MarkingScanScreenLayout

@Composable
internal fun MarkingScanAddContent(component: MarkingScanAddComponent) {
    MarkingScanAddScreen(component)
}

@Composable
private fun MarkingScanAddScreen(component: MarkingScanAddComponent) = ScreenMviComponentContent(component) {
    // Reading uiState through a delegate makes the screen recompose each time the component emits
    // a new state.
    val state by uiState

    // The same isLoading flag drives both the full-screen loader and the layout.
    LegacyFullScreenLoader(state.isLoading) {
        MarkingScanScreenLayout(
            isLoading = state.isLoading,
            topHint = stringResource(Res.string.features_processes_acts_disagreement__scan_product_datamatrix),
            productName = state.productName,
            productPlu = state.productPlu,
            bottomCounterText = quantityFormatter().format(state.currentQuantity ?: 0f),
            bottomHint = stringResource(Res.string.features_processes_acts_disagreement__write_off_product_added),
            messageHostState = messageHostState,
            onBack = { component.postIntent(MarkingScanAddComponent.Intent.BackClick) },
            onComplete = { component.postIntent(MarkingScanAddComponent.Intent.CompleteClick) },
            onBarcode = { barcode ->
                component.postIntent(MarkingScanAddComponent.Intent.BarcodeScanned(barcode.value, barcode.format))
            },
            onError = { error ->
                component.postMessage(SnackbarMessage(error.message ?: error.toString()))
            },
        )
    }
}
