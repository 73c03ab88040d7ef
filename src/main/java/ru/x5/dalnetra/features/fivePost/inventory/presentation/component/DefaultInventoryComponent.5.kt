/*
 * Runs the confirmed user actions of the 5Post inventory screen: cancelling the active inventory,
 * finishing it in two steps (a confirmation dialog first, then the request), and resolving a
 * redirect barcode through obtainOrChooseShelf. Each call is wrapped in try/catch that logs the
 * error and turns it into a Result. On success a dialog is shown. On failure the error goes to
 * handleFivePostError together with a lambda that re-posts the same intent. The cancel and finish
 * paths read activeInventory from the current state and do nothing when it is null. Both paths
 * also raise suppressStartChooser before the request and lower it only on failure.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import aura.features.fivepost.inventory.presentation.generated.resources.Res
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__cancel
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_cancel_success_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finish_all_scanned_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finish_button
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finish_not_all_scanned_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finished_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finished_title
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__ok
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__successfully
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__warning
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent.Intent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent.State
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.InventoryDialog

/**
 * The MVI base class is seeded with a default State(), so activeInventory may be null until state
 * is updated elsewhere.
 */
internal class DefaultInventoryComponent : BaseFivePostMviComponent<State, Intent>(State()), UnaMigrationInventoryComponent {
    private companion object

    // Keeps the start-inventory chooser from showing after the active inventory
    // was cancelled or finished; reset when the request fails.
    internal var suppressStartChooser: Boolean = false

    /**
     * Must be called from a coroutine; unlike the finish path it starts no coroutine of its own.
     */
    private suspend fun handleUserConfirmedCancelInventory() {
        val activeInventory = state.value.activeInventory
        val inventoryId = activeInventory?.id ?: return
        // The flag is raised before the request, so it is already in effect when the success
        // dialog appears. Only the failure branch resets it, so after success it stays true.
        suppressStartChooser = true
        val result: Result<Unit> = try {
            getCancelInventoryUseCase()(inventoryId)
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // If this coroutine was itself cancelled, ensureActive rethrows so cancellation
            // propagates. A CancellationException thrown while the coroutine is still active is
            // kept as an ordinary failure.
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        result
            .onSuccess {
                showDialog(
                    InventoryDialog.CancelSuccess(
                        title = Res.string.inventory__successfully,
                        message = Res.string.inventory__five_post_inventory_cancel_success_message,
                        buttonText = Res.string.inventory__ok
                    )
                )
            }
            .onFailure { error ->
                suppressStartChooser = false
                // The lambda re-posts UserConfirmedCancelInventory, so running it repeats the
                // whole cancel flow with the then-current activeInventory.
                handleFivePostError(error.asHandledException(), {
                    postIntent(Intent.UserConfirmedCancelInventory)
                })
            }
    }

    /**
     * With confirmed false only the confirmation dialog is shown. With confirmed true the finish
     * request is sent.
     */
    private fun finishInventory(confirmed: Boolean) {
        val inventory = state.value.activeInventory ?: return
        if (!confirmed) {
            // For example, unscannedCargoCount 3 picks the not-all-scanned warning, while 0 (or
            // any value not above zero) picks the all-scanned text.
            val messageRes = if (inventory.unscannedCargoCount > 0) {
                Res.string.inventory__five_post_inventory_finish_not_all_scanned_message
            } else {
                Res.string.inventory__five_post_inventory_finish_all_scanned_message
            }
            // finishInventory is not a suspend function, so the dialog is shown from a newly
            // launched coroutine.
            launch {
            showDialog(
                InventoryDialog.ConfirmFinish(
                    title = Res.string.inventory__warning,
                    message = messageRes,
                    confirmButtonText = Res.string.inventory__five_post_inventory_finish_button,
                    cancelButtonText = Res.string.inventory__cancel
                )
            )
            }
        } else {
            suppressStartChooser = true
            // The inventory captured before launching is used, so a later state change does not
            // alter which id is finished.
            launchWithLoading {
                val result: Result<Unit> = try {
                    getFinishInventoryUseCase()(inventory.id)
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) coroutineContext.ensureActive()
                    Result.failure(t)
                }
                result
                    .onSuccess {
                        showDialog(
                            InventoryDialog.FinishSuccess(
                                title = Res.string.inventory__five_post_inventory_finished_title,
                                message = Res.string.inventory__five_post_inventory_finished_message,
                                buttonText = Res.string.inventory__ok
                            )
                        )
                    }
                    .onFailure { error ->
                        suppressStartChooser = false
                        handleFivePostError(error.asHandledException(), {
                            // This re-posts the already confirmed intent, so repeating it goes
                            // straight to the request without the confirmation dialog.
                            postIntent(Intent.UserConfirmedFinishInventory)
                        })
                    }
            }
        }
    }

    /**
     * Only failure is handled here; on success nothing further happens in this method.
     */
    private suspend fun handleUserConfirmedRedirect(barcode: String) {
        val result: Result<Unit> = try {
            obtainOrChooseShelf(barcode)
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        result
            .onFailure { error ->
                handleFivePostError(error.asHandledException(), {
                    postIntent(Intent.UserConfirmedRedirect(barcode))
                })
            }
    }

}
