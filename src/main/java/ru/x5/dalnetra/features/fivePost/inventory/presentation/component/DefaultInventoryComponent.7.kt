package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import aura.features.fivepost.inventory.presentation.generated.resources.Res
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__confirm
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__ok
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryManualReason
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ScanParcelAction
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.InventoryDialog
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import java.util.concurrent.CancellationException

internal class DefaultInventoryComponent(
    componentContext: ComponentContext,
    output: (UnaMigrationInventoryComponent.Output) -> Unit,
) : BaseFivePostMviComponent<UnaMigrationInventoryComponent.Model, UnaMigrationInventoryComponent.Event, UnaMigrationInventoryComponent.State>(componentContext),
    UnaMigrationInventoryComponent {

    private companion object

    /**
     * Adds the scanned parcel to the active inventory. A given manual reason is saved first
     * and switches the screen back to view mode. Then the parcel is scanned and either a shelf
     * is obtained or the returned message is shown; failures go to the matching error handling.
     */
    private suspend fun addParcel(barcode: String, manualReason: InventoryManualReason?, retry: () -> Unit) {
        try {
            // Without an active inventory nothing is scanned and no dialog is shown.
            val inventoryId = state.value.activeInventory?.id ?: return
            val status = getStatusUseCase(barcode)

            // The reason is saved after the status lookup and before the scan. If saving fails,
            // the mode stays unchanged and the scan is skipped.
            manualReason?.let {
                setManualReasonUseCase(barcode, it)
                updateState { it.copy(mode = UnaMigrationInventoryComponent.State.Mode.View) }
            }

            val action = scanParcelForInventoryUseCase(inventoryId, status.scanId)
            // Data is refreshed for every outcome except Obtain, including a null action. The
            // Obtain branch hands over to shelf selection instead.
            if (action !is ScanParcelAction.Obtain) {
                updateData()
            }
            when (action) {
                is ScanParcelAction.Obtain -> {
                    obtainOrChooseShelf(barcode)
                }
                is ScanParcelAction.ShowMessage -> {
                    showDialog(
                        InventoryDialog.SimpleMessage(
                            message = action.message,
                            confirmButtonText = Res.string.inventory__confirm
                        )
                    )
                }
                null -> {}
            }
        } catch (e: Throwable) {
            // Errors are logged before classification, so cancellations are logged too.
            Logger.e("", e)
            // Catching Throwable also catches cancellation. ensureActive rethrows it when this
            // coroutine itself was cancelled, so a cancelled scan never reaches the error dialogs.
            // A CancellationException from elsewhere, with the coroutine still active, falls
            // through to the error handling below.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            // HTTP errors get an ERROR-role dialog with an OK button. Other errors use the default
            // handling, which is also given retry.
            when (e) {
                is UnaMigrationFivePostException.NeedCheckPermission -> checkPermission(barcode)
                is HttpClientException.HttpException -> handleFivePostError(e.asHandledException(), retry) { message, messageRes ->
                    showDialog(
                        InventoryDialog.SimpleMessage(
                            message = message,
                            messageRes = messageRes,
                            role = InventoryDialog.SimpleMessage.Role.ERROR,
                            confirmButtonText = Res.string.inventory__ok
                        )
                    )
                }
                else -> handleFivePostError(e.asHandledException(), retry)
            }
        }
    }
}
