package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__entered_barcode_does_not_match_plu
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

class DefaultWriteOffPositionComponent(
    ctx: ComponentContext,
    stringifiedParams: String,
) : WriteOffPositionComponent, DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(
    ctx
) {

    internal var currentPosition: WriteOffDocumentTypedPosition? = null

    private var positionChanged = false

    private fun handleAddedExpirationDate(intent: WriteOffPositionComponent.Intent.AddedExpirationDate) {
        launch {
            val result = runCatching {
                updateState { prevState ->
                    prevState.copy(positionData = prevState.positionData.copy(isLoading = true, isError = false))
                }
                addOrUpdateReadyFoodPosition(null, intent.expirationDate)
            }.onFailure {
                Logger.e("", it)
                // runCatching also catches cancellation; ensureActive rethrows it when this
                // coroutine was cancelled, so a cancelled job never reaches the error state or the
                // snackbar below.
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            result.exceptionOrNull()?.let {
                updateState { prevState ->
                    prevState.copy(positionData = prevState.positionData.copy(isLoading = false, isError = true))
                }
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = it.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(getStringBlocking(Res.string.features_write_off__try_again)) {
                                // Retry runs the same intent again, which first puts the position
                                // back into the loading state.
                                handleAddedExpirationDate(intent)
                                hideDialog()
                            }
                        ),
                    ),
                    SnackbarDuration.Indefinite,
                )
            }
            result.onSuccess {
                // Assumes currentPosition is set by now; the !! throws otherwise.
                updateState { prevState -> prevState.update(currentPosition!!) }
            }
        }
    }

    private fun handleEnteredBarcode(intent: WriteOffPositionComponent.Intent.EnteredBarcode) {
        // Barcode entry only applies to external marking positions; any other position ignores it.
        if(currentPosition !is WriteOffDocumentTypedPosition.ExternalMarkingPosition) return
        val typedPosition = currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition
        // A null barcode is dropped without showing the mismatch dialog.
        val barcode = intent.barcode ?: return
        val barcodes = (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).barcodes
        // The scanned value is trimmed before the lookup; a null barcode list counts as a mismatch
        // and shows the error dialog.
        if(barcodes != null && trimBarcode(barcode.value) in barcodes) {
            launch {
                checkMarkingActions(typedPosition, typedPosition.positionMarkingActions) {
                    updateState { prevState -> prevState.update(typedPosition) }
                }
            }
        } else {
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getStringBlocking(Res.string.features_write_off__error),
                    message = getStringBlocking(Res.string.features_write_off__entered_barcode_does_not_match_plu),
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            getStringBlocking(Res.string.features_write_off__ok),
                            { hideDialog() },
                        )
                    ),
                )
            )
        }
    }

    // Cuts the barcode down to the prefix that is compared with the position's barcodes
    private fun trimBarcode(value: String): String {
        // Needs at least two characters, and seven or eight for the cut prefixes. Example:
        // "2312345678901" becomes "2312345", and a value starting with "27" keeps eight
        // characters.
        return when (value.substring(0, 2)) {
            "23","25" -> value.substring(0, 7)
            "24" -> {
                val carCodeValues = arrayListOf(
                    "244",
                    "245",
                    "246",
                    "247",
                )
                // Values starting with "24" are cut only for the prefixes 244 to 247; others stay
                // whole.
                val isCarCode = value.substring(0, 3) in carCodeValues
                if(isCarCode) value.substring(0, 7)
                else value
            }
            "27" -> value.substring(0, 8)
            else -> value
        }
    }

    private fun handlePositionScanChangeResult(intent: WriteOffPositionComponent.Intent.PositionScanChangeResult) {
        // The flag is set before initialize, so it is already true while the new data is applied.
        positionChanged = true
        initialize(intent.data)
    }

    private fun handlePositionScanAddResult(intent: WriteOffPositionComponent.Intent.PositionScanAddResult) {
        updateFromResult(intent.positionScanData)
        if(intent.positionScanData.addWithoutCis) {
            addWithoutCis()
        }
        // The scan data is applied again after addWithoutCis, so it is the last update either way.
        updateFromResult(intent.positionScanData)
    }

}
