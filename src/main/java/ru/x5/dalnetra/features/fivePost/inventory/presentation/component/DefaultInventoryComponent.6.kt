package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import aura.features.fivepost.inventory.presentation.generated.resources.Res
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__cancel
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_start_dialog_local_inventory
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_start_dialog_planned_inventory
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_start_dialog_title
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__ok
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.InventoryDialog

class DefaultInventoryComponent : BaseFivePostMviComponent(), UnaMigrationInventoryComponent {

    private companion object

    /**
     * Refreshes data only after obtain succeeds; any failure skips the refresh and goes to the
     * shared error handling.
     */
    private suspend fun handlePlaced(barcode: String) {
        try {
            obtain(barcode, null)
            updateData()
        } catch (t: Throwable) {
            // Logging runs before the cancellation check, so cancellations are logged as well.
            Logger.e("", t)
            // A cancelled coroutine must not be reported as a regular error
            if (t is CancellationException) {
                // ensureActive rethrows only when this coroutine is itself cancelled; a
                // CancellationException from elsewhere falls through and is handled as an error.
                currentCoroutineContext().ensureActive()
            }
            this.handleFivePostError(t.asHandledException())
        }
    }

    private suspend fun handleNoSpaceOnShelf(barcode: String) {
        try {
            askFreeSpaceExists(barcode)
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            this.handleFivePostError(t.asHandledException())
        }
    }

    /**
     * True switches the screen to shelf choice for this barcode; false rejects the parcel with
     * NO_FREE_SPACE.
     */
    private suspend fun handleUserCheckFreeSpace(barcode: String, hasSpace: Boolean) {
        try {
            if (hasSpace) {
                val shelves = getShelvesUseCase()

                updateState {
                    it.copy(
                        mode = UnaMigrationInventoryComponent.State.Mode.ChooseShelf(
                            barcode = barcode,
                            shelves = shelves
                        )
                    )
                }
            } else {
                // A null message from the rejection becomes an empty dialog title.
                val result = obtainRejectUseCase(barcode, ObtainRejectReason.NO_FREE_SPACE)
                showDialog(
                    InventoryDialog.SimpleMessage(
                        title = result.message ?: "",
                        role = InventoryDialog.SimpleMessage.Role.WARNING,
                        buttonText = Res.string.inventory__ok
                    )
                )
                // Refreshes only after the rejection succeeded, and after the warning dialog was
                // requested.
                updateData()
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            this.handleFivePostError(t.asHandledException())
        }
    }

    /**
     * Offers local and planned inventory as the two start types, plus cancel.
     */
    private suspend fun showStartInventoryMessage() {
        showDialog(
            InventoryDialog.ChooseStartType(
                title = Res.string.inventory__five_post_inventory_start_dialog_title,
                local = Res.string.inventory__five_post_inventory_start_dialog_local_inventory,
                plan = Res.string.inventory__five_post_inventory_start_dialog_planned_inventory,
                cancel = Res.string.inventory__cancel
            )
        )
    }
}
