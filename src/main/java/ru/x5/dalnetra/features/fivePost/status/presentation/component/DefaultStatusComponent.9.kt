package ru.x5.dalnetra.features.fivePost.status.presentation.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent

class DefaultStatusComponent : BaseFivePostMviComponent<UnaMigrationStatusComponent.Intent, UnaMigrationStatusComponent.State, UnaMigrationStatusComponent.Effect, UnaMigrationStatusComponent.Route>(), UnaMigrationStatusComponent {

    private companion object

    private suspend fun handlePlaced(isPacked: Boolean? = null) {
        // Without a barcode in state nothing is obtained and updateData is not called.
        val barcode = getState().value.barcode ?: return
        obtain(barcode, isPacked = isPacked)
        updateData()
    }

    private suspend fun handleNoSpaceOnShelf() {
        val barcode = getState().value.barcode ?: return
        askFreeSpaceExists(barcode, getState().value.isManualEnter)
    }

    /**
     * With free space the user picks a shelf for obtaining; without it the shipment is rejected
     * for lack of space.
     */
    private suspend fun handleFreeSpaceChecked(barcode: String, isManualEnter: Boolean, hasSpace: Boolean) {
        try {
            if (hasSpace) {
                val shelves = getShelvesUseCase()
                updateState {
                    it.copy(
                        mode = UnaMigrationStatusComponent.State.Mode.ChooseShelf(
                            shelves = shelves,
                            purpose = UnaMigrationStatusComponent.State.Mode.ChooseShelf.Purpose.OBTAIN
                        )
                    )
                }
            } else {
                val response = obtainRejectUseCase(
                    barcode, ObtainRejectReason.NO_FREE_SPACE
                )
                // The state barcode changes only when the reject response returns one; the
                // rejected message is posted either way.
                response.barcode?.let { upBarcode ->
                    updateState {
                        it.copy(
                            barcode = upBarcode,
                            isManualEnter = isManualEnter
                        )
                    }
                }
                postEffect(UnaMigrationStatusComponent.Effect.ObtainRejected(response.message))
            }
        } catch (e: Throwable) {
            // Any failure, including cancellation, is logged first; cancellation not belonging to
            // this coroutine is then treated as an ordinary error.
            Logger.e(e) { "" }
            // Rethrows if the caught cancellation belongs to this coroutine
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            handleStatusError(asHandledException(e))
        }
    }

    private suspend fun obtainDynamicCapacityCheck(isPacked: Boolean? = null) {
        val barcode = getState().value.barcode ?: return
        val response = obtainCheckUseCase(barcode)
        if (response.canBePlaced) {
            // A null message is passed on as an empty string.
            postEffect(UnaMigrationStatusComponent.Effect.ConfirmPlacement(response.message ?: "", isPacked))
        } else {
            val isManualEnter = getState().value.isManualEnter
            askFreeSpaceExists(barcode, isManualEnter)
        }
    }
    private suspend fun askFreeSpaceExists(barcode: String, isManualEnter: Boolean) {
        // The effect carries barcode and isManualEnter so the answer can be handled without
        // re-reading state.
        val message = getShipmentMessageUseCase(ShipmentMessageCode.IS_FREE_SPACE_EXISTS)
        postEffect(UnaMigrationStatusComponent.Effect.ConfirmFreeSpace(message, barcode, isManualEnter))
    }

    private suspend fun obtain(barcode: String, shelfNo: String? = null, isPacked: Boolean? = null) {
        val response = obtainUseCase(barcode, shelfNo, isPacked)
        // Keeps the current barcode when the response carries none.
        response.barcode?.let { updateState { state -> state.copy(barcode = response.barcode) } }
        // A null or blank message shows no snackbar.
        val text = response.message?.takeIf { it.isNotBlank() }
        if (text != null) {
            showSnackbar(SnackbarProperties(SnackbarProperties.Type.SUCCESS, message = text))
        }
    }

}
