/*
 * Shows the screen for scanning marking codes to delete them from a product position. It reads
 * everything it displays from the component's UI state and sends each user action back to the
 * component as an intent. The public entry point hands off to a private screen, which runs inside
 * ScreenMviComponentContent so it can use uiState and messageHostState. Scan errors bypass the
 * intent flow and appear as snackbar messages.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.delete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import org.jetbrains.compose.resources.stringResource

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__to_scan_cis_for_delete
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__was_deleted

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.composables.MarkingScanScreenLayout

@Composable
fun MarkingScanDeleteContent(
    component: MarkingScanDeleteComponent,
) {
    // The public entry point only forwards the component and adds no behaviour of its own.
    MarkingScanDeleteScreen(component = component)
}

@Composable
private fun MarkingScanDeleteScreen(
    component: MarkingScanDeleteComponent,
) {
    ScreenMviComponentContent(component = component) {
        // Reading uiState through delegation makes this content recompose whenever the component
        // publishes a new state.
        val state by uiState
        // The loader overlays the layout while isLoading is true, and the same flag also goes into
        // the layout itself.
        LegacyFullScreenLoader(visible = state.isLoading) {
            // The counter shows deletedCisCount as a plain number, so 3 becomes "3". A scanned
            // barcode's value and format are copied into a BarcodeScanned intent. An error uses
            // its message, or toString() when the message is null.
            MarkingScanScreenLayout(
                isLoading = state.isLoading,
                topHint = stringResource(Res.string.features_processes_acts_disagreement__to_scan_cis_for_delete),
                productName = state.productName,
                productPlu = state.productPlu,
                bottomCounterText = state.deletedCisCount.toString(),
                bottomHint = stringResource(Res.string.features_processes_acts_disagreement__was_deleted),
                messageHostState = messageHostState,
                onBack = { component.postIntent(MarkingScanDeleteComponent.Intent.BackClick) },
                onComplete = { component.postIntent(MarkingScanDeleteComponent.Intent.CompleteClick) },
                onBarcode = { barcode ->
                    component.postIntent(
                        MarkingScanDeleteComponent.Intent.BarcodeScanned(
                            value = barcode.value,
                            format = barcode.format,
                        ),
                    )
                },
                onError = { throwable ->
                    component.postMessage(SnackbarMessage(throwable.message ?: throwable.toString()))
                },
            )
        }
    }
}
