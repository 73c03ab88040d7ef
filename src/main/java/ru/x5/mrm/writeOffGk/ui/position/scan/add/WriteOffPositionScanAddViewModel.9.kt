/*
 * Handles a scanned marking code (cis) for a write-off position. checkCis asks the interactor
 * whether the code may be added, then shows an error, asks for confirmation in a dialog, or goes
 * on to checkMarkingActions. checkMarkingActions may open a date-entry screen first, parking the
 * add in afterEnterDates until that continuation is invoked; otherwise the add runs at once.
 * launchAddCis wraps the add in a loading state and, on GK auth errors, either retries after
 * relogin or stores a retry in afterAuthGkSuccess before routing to the auth screen.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffCheckCisInfo
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesMode
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode

class WriteOffPositionScanAddViewModel(
    private val interactor: WriteOffGkInteractor,
) : BaseScreenViewModel<
        WriteOffPositionScanAddUIEvent,
        WriteOffPositionScanAddUIState,
        WriteOffPositionScanAddRouteEvent,
        WriteOffPositionScanAddStateManager,
        >(), AnalyticsDelegate {

    /**
     * Retry for the same cis, stored in launchAddCis's onNeedAuth branch just before routing to
     * the GK auth screen.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Continuation stored by checkMarkingActions when it routes to date entry, so the deferred add
     * can run later.
     */
    private var afterEnterDates: (suspend () -> Unit)? = null
    /**
     * Being lateinit, reading it before assignment throws, so checkCis must only run after a
     * position has been set.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Compared with the literal "963" to set isMercury on the date-entry route; null gives false.
     */
    private var documentReasonCode: String? = null
    private var scannedBarcode: UiBarcode? = null

    // region events

    private suspend fun checkCis(cis: String, plu: String? = null) {
        // Only external marking positions accept a cis; for any other position type the check
        // returns without calling the interactor.
        val position = currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition
            ?: return

        val info = interactor.checkCis(cis = cis, plu = plu)

        // Cleared once the interactor answers and before any branch runs, so every verdict drops
        // the pending barcode.
        scannedBarcode = null
        // A null verdict goes straight to the marking-action step. The two NO_ values show an
        // error and stop. The two ASK_ values show a dialog whose add-anyway button leads to the
        // same marking-action step.
        when (info.allowed) {
            null ->
                checkMarkingActions(
                    position,
                    info.markingAction,
                ) {
                    addCis(cis)
                }
            WriteOffCheckCisInfo.Allowed.NO_FOR_EO_WITH_PREVIOUS_DOC ->
                showErrorMessage(stateManager.scannedDataMatrixIsAlreadyPresentInThisWriteOffDocument, stateManager.error)
            WriteOffCheckCisInfo.Allowed.NO_FOR_EO_WITH_ANOTHER_WO ->
                showErrorMessage(stateManager.thisDatamatrixSoldOrInAnotherWriteOffDocument, stateManager.error)
            // The button action is not a suspend lambda, so it launches a coroutine to call the
            // suspending checkMarkingActions.
            WriteOffCheckCisInfo.Allowed.ASK_FOR_EO_WO ->
                postUiMessage(
                    UiMessage.ActionDialog(
                        message = stateManager.scannedDataMatrixIsAlreadyPresentInThisWriteOffDocument,
                        cancel = stateManager.cancel,
                        buttons = listOf(
                            UiMessage.ActionButton(
                                text = stateManager.addAnyway,
                                action = { launch { checkMarkingActions(position, info.markingAction) { addCis(cis) } } },
                            ),
                        ),
                    )
                )
            WriteOffCheckCisInfo.Allowed.ASK_FOR_SELL ->
                postUiMessage(
                    UiMessage.ActionDialog(
                        message = stateManager.thisDatamatrixSoldOrInAnotherWriteOffDocument,
                        cancel = stateManager.cancel,
                        buttons = listOf(
                            UiMessage.ActionButton(
                                text = stateManager.addAnyway,
                                action = { launch { checkMarkingActions(position, info.markingAction) { addCis(cis) } } },
                            ),
                        ),
                    )
                )
        }
    }

    /**
     * Runs afterCheck either at once or after date entry, depending on markingAction.
     */
    private suspend fun checkMarkingActions(
        position: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
        markingAction: WriteOffDocumentPositionMarkingAction?,
        afterCheck: suspend () -> Unit,
    ) {
        // EXPIRATION_DATE and PRODUCTION_DATE defer afterCheck. Any other value, including null,
        // runs it immediately.
        when (markingAction) {
            WriteOffDocumentPositionMarkingAction.EXPIRATION_DATE -> {
                afterEnterDates = { afterCheck() }
                // A missing shelfLife is sent as 0; for example, a position with shelfLife null
                // routes with EnterDates(shelfLife = 0).
                postRouteEvent(
                    WriteOffPositionScanAddRouteEvent.EnterDates(
                        mode = EnterDatesMode.EXPIRATION_DATE,
                        shelfLife = position.shelfLife ?: 0,
                        isMercury = documentReasonCode == "963",
                    ),
                )
            }
            WriteOffDocumentPositionMarkingAction.PRODUCTION_DATE -> {
                afterEnterDates = { afterCheck() }
                postRouteEvent(
                    WriteOffPositionScanAddRouteEvent.EnterDates(
                        mode = EnterDatesMode.PRODUCTION_DATE,
                        shelfLife = position.shelfLife ?: 0,
                        isMercury = documentReasonCode == "963",
                    ),
                )
            }
            else -> afterCheck()
        }
    }

    /**
     * Adds the cis inside launchWithGKError, passing callbacks that retry this same call once the
     * GK session is restored.
     */
    private fun launchAddCis(cis: String) {
        launchWithGKError(
            onNeedRelogin = {
                processError(it) {
                    // The retry re-enters launchAddCis, so it gets the same error handling and
                    // loading state as the first attempt.
                    launchAddCis(
                        cis = cis,
                    )
                }
            },
            onNeedAuth = {
                afterAuthGkSuccess = {
                    launchAddCis(
                        cis = cis,
                    )
                }

                postRouteEvent(
                    WriteOffPositionScanAddRouteEvent.GkAuthScreen,
                )
            },
        ) {
            // The finally block resets the loading flag even when addCis throws, so the screen
            // does not stay in loading.
            try {
                postLoadingState(true)

                addCis(cis)
            } finally {
                postLoadingState(false)
            }
        }
    }

}
