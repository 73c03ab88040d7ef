/*
 * Handles one scanned barcode for stamp deletion. It checks the barcode's type, then either
 * deletes the stamp and reloads positions, or, for a non-alcohol barcode, only launches a mismatch
 * notice. The outer and component loading indicators are nested so each is hidden even when a step
 * throws. Failures are logged and passed to showError.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DeleteStampScanResultLoading(
    private val runWithError: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val outer: DefaultAlcoholAcceptanceComponent,
    private val component: DefaultAlcoholAcceptanceComponent,
    private val barcode: UiBarcode,
) {
    suspend operator fun CoroutineScope.invoke() {
        runCatching {
            try {
                outer.showLoading()
                try {
                    component.showLoading()
                    // The type lookup decides the whole path, so nothing is deleted before it
                    // returns.
                    val type = component.getBarcodeTypeUseCase(barcode.value)
                    if (type != GKBarcodeType.ALCOHOL) {
                        (runWithError as CoroutineScope).launch { notifyAlcoholBarcodeMismatch(component) }
                    } else {
                        // The deletion is keyed by the component's arrivalId and itemId plus the
                        // raw barcode value. reloadPositions runs only after it returns normally,
                        // so a failed delete skips the reload.
                        component.deleteStampUseCase(component.arrivalId, component.itemId, barcode.value)
                        component.reloadPositions()
                        (runWithError as CoroutineScope).launch { notifyDeleteStampDone(component) }
                    }
                } finally {
                    // The inner finally clears the component's indicator before the outer one is
                    // cleared.
                    component.hideLoading()
                }
            } finally {
                outer.hideLoading()
            }
        }.onFailure {
            Logger.e("", it)
            // a cancellation of this coroutine itself is rethrown instead of being shown
            if (it is CancellationException) {
                // ensureActive throws only when this coroutine's own job is cancelled. A
                // CancellationException from any other source goes on to showError.
                currentCoroutineContext().ensureActive()
            }
            showError(runWithError, showConfig, it)
        }
    }
}
