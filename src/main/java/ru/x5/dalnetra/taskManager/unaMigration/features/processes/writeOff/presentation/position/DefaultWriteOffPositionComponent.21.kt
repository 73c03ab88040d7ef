package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.NEED_EXPIRATION_DATE
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.NEED_PRODUCTION_DATE
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDates
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDatesMode

class DefaultWriteOffPositionComponent(
    componentContext: ComponentContext,
) : WriteOffPositionComponent, DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(
    componentContext = componentContext,
) {

    private var afterEnterDates: (suspend () -> Unit)? = null

    // Данные------------------------------------------------------------------------------------------------------------------------------
    internal var currentPosition: WriteOffDocumentTypedPosition? = null
    private var documentId: Long = 0
    private var documentReasonCode: String? = null
    private var defaultDefectName: String? = null

// Навигация---------------------------------------------------------------------------------------------------------------------------
    private val bottomSheetEnterDatesNavigation = SlotNavigation<EnterDates>()

// Обработчики событий-----------------------------------------------------------------------------------------------------------------
    private fun onCisChecked(
        typedPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
        checkInfo: WriteOffCheckCisInfo,
        cis: String,
    ) {
        launch {
            checkCisAndAdd(
                typedPosition,
                checkInfo,
                cis
            )
        }
        // The dialog closes right away, without waiting for the launched check to finish.
        hideDialog()
    }

    private suspend fun checkMarkingActions(
        scannedPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
        actions: List<WriteOffDocumentPositionMarkingAction>,
        afterCheckMarkingAction: suspend () -> Unit,
    ) {
        with(actions) {
            if (contains(NEED_EXPIRATION_DATE)) {
                // The continuation is kept until the dates sheet finishes. Expiration date wins
                // when both date actions are present.
                afterEnterDates = { afterCheckMarkingAction.invoke() }
                bottomSheetEnterDatesNavigation.activate(
                    EnterDates(
                        EnterDatesMode.EXPIRATION_DATE,
                        scannedPosition.shelfLife ?: 0,
                        documentReasonCode == "963"
                    )
                )
            } else if (contains(NEED_PRODUCTION_DATE)) {
                afterEnterDates = { afterCheckMarkingAction.invoke() }
                bottomSheetEnterDatesNavigation.activate(
                    EnterDates(
                        EnterDatesMode.PRODUCTION_DATE,
                        scannedPosition.shelfLife ?: 0,
                        documentReasonCode == "963"
                    )
                )
            } else {
                // If no date is needed, the caller's step runs at once.
                afterCheckMarkingAction.invoke()
            }
        }
    }

    private fun launchAddCis(
        cis: String,
    ) {
        launch {
            // Loading is set and any previous failure flag is cleared before the request starts.
            updateState {
                it.copy(
                    positionData = it.positionData.copy(
                        isCisLoading = true,
                        isCisFailed = false,
                    )
                )
            }
            addCis(cis)
        }
    }

    private suspend fun addCis(
        cis: String,
    ) {
        try {
            val position = currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return

            val plu = position.product.plu.orEmpty()
            // An empty or null defect name on the position falls back to defaultDefectName.
            val defectName = if (position.defectName.isNullOrEmpty()) {
                defaultDefectName
            } else {
                position.defectName
            }

            val document = addCisToWriteOffDocumentUseCase.invoke(
                documentId,
                cis,
                plu,
                defectName,
                position.currentExpirationDate,
                position.currentProductionDate,
            )

            // The position is looked up in the reloaded list by the id the add call returned. If
            // it is missing, the NullPointerException goes to the catch below like any other
            // failure.
            val newPosition = getWriteOffPositionsUseCase.invoke(position.documentId ?: 0L)
                .firstOrNull { it.positionId == document.positionId }
                ?: throw NullPointerException("no position for write-off document")

            // The reloaded position is given the product of the scanned one.
            currentPosition = newPosition.copyProduct(position.product)

        } catch (t: Throwable) {
            Logger.e(messageString = "", throwable = t)
            // A CancellationException from a coroutine that was itself cancelled is rethrown by
            // ensureActive, so no error state or snackbar follows. One thrown while the coroutine
            // is still active is treated as an ordinary failure.
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            updateState {
                it.copy(
                    positionData = it.positionData.copy(
                        isCisLoading = false,
                        isCisFailed = true
                    )
                )
                }

            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    message = t.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getStringBlocking(Res.string.features_write_off__try_again),
                            onClick = { launch { addCis(cis) } },
                        )
                    ),
                ),
                SnackbarDuration.Indefinite
            )
            // Returning here keeps the success state and snackbar below from running after a
            // failure.
            return
        }

        // This is reached only after the assignment in the try block, because both the early
        // return and the catch leave the function.
        updateState { state ->
            state.update(currentPosition!!)
        }

        // If the quantity or unit is null, 1 and ProductUnit.ST are used.
        val addedText = addedQuantity(
            quantity = currentPosition?.countedQuantity ?: 1F,
            unit = currentPosition?.product?.unit ?: ProductUnit.ST,
        )

        showSnackbar(
            SnackbarProperties(message = addedText, type = SnackbarProperties.Type.SUCCESS),
        )
    }

}
