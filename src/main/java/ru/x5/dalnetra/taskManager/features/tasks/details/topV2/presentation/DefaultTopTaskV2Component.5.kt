package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.State
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.dialogBarcodeNotAllowed

class DefaultTopTaskV2Component(
    componentContext: ComponentContext,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(componentContext),
    TopTaskV2Component {

    /**
     * Handles the first scanned barcode: checks its type and, for markdown barcodes, the
     * permission to scan them, then processes the barcode or shows a dialog. The loading
     * flag is set while this work runs.
     */
    fun handleScannerResult(uiBarcodeList: List<UiBarcode>) {
        // An empty scan logs no analytics and leaves the loading flag unchanged.
        if (uiBarcodeList.isEmpty()) return
        getTopTaskV2Analytics().successfulScanNavigationToTopTask()
        // Only the first barcode is handled; the rest are ignored.
        val uiBarcode = uiBarcodeList.first()
        launch {
            updateStateBy { copy(isLoading = true) }
            runCatching {
                val barcodeType = getBarcodeTypeUseCase().invoke(uiBarcode.value)
                // The permission is checked only for markdown barcodes.
                if (barcodeType.isMarkdown && getHasPermissionUseCase().invoke("CHECK_SHELF_SCAN_MD_ALLOW").not()) {
                    showDialog(dialogBarcodeNotAllowed { hideDialog() })
                } else {
                    processUiBarcode(uiBarcode, barcodeType.isPriceTag)
                }
            }.onFailure {
                Logger.e("", it)
                // runCatching also catches cancellation. ensureActive rethrows it when this
                // coroutine was cancelled, so error handling and the loading reset are skipped.
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
                handleAuraTasksError(it)
            }
            // Runs after success and after handled failures, so the loading flag is cleared on
            // both paths.
            updateStateBy { copy(isLoading = false) }
        }
    }

}
