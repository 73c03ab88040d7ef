/*
 * Backs the screen for one position of a write-off document: it saves a counted quantity as a new
 * position and checks scanned marking codes before they are added. Both flows read the shared
 * documentId and currentPosition, so these must be set before either runs. savePosition runs its
 * work through launchWithGKError, whose error path offers a retry and whose authorization path
 * stores the same retry in afterAuthGkSuccess before routing to the auth screen. checkCis asks the
 * interactor about a code and, by the reported restriction, either adds it, shows an error, or
 * offers an add-anyway dialog.
 */
package ru.x5.mrm.writeOffGk.ui.position

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffCheckCisInfo
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

class WriteOffDocumentPositionViewModel(
    internal val interactor: WriteOffGkInteractor,
) :
    BaseScreenViewModel<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, WriteOffDocumentPositionStateManager>(),
    AnalyticsDelegate {

    /**
     * Creates the position on the server and passes the created position to onPositionSaved. Every
     * retry path calls this method again with the same quantity and callback.
     */
    private fun savePosition(productQuantity: Float, onPositionSaved: (WriteOffDocumentTypedPosition) -> Unit) {
        // On failure the error is logged to analytics and rethrown with a retry action attached.
        // When authorization is required, the retry is kept in afterAuthGkSuccess and the auth
        // screen is opened.
        launchWithGKError(
            onError = {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_MANUAL_COUNT.eventName)
                throw it.addAction(
                    callback = {
                        savePosition(productQuantity, onPositionSaved)
                    },
                )
            },
            onGKAuthRequired = {
                afterAuthGkSuccess = {
                    savePosition(productQuantity, onPositionSaved)
                }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            },
            successBlock = {
                try {
                    postLoadingState(isLoading = true)
                    // The product must have a PLU; a null value throws here, inside successBlock.
                    val plu = currentPosition.product.plu!!
                    // A missing defect name is sent as an empty string rather than null.
                    val defectName = currentPosition.defectName.orEmpty()
                    // The stored shelf life is parsed with the year-to-minute pattern and only its
                    // date part is kept; a null value stays null and is passed on as null.
                    val productShelfLife = currentPosition.productShelfLife
                        ?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM)
                        ?.toLocalDate()
                    val newPosition = interactor.createWriteOffDocumentPosition(
                        writeOffDocumentId = documentId,
                        productCode = plu,
                        defectName = defectName,
                        quantity = productQuantity,
                        productShelfLife = productShelfLife,
                    )
                    // The success event is posted only after the interactor call returns, so a
                    // failed create never logs success.
                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_MANUAL_COUNT.eventName)
                    onPositionSaved(newPosition)
                } finally {
                    // Runs on success and on failure, so the loading indicator is always cleared.
                    postLoadingState(isLoading = false)
                }
            },
        )
    }

    private suspend fun checkCis(cis: String, packCode: String? = null) {
        // Only external-marking positions are checked; for any other position type nothing happens
        // and the interactor is not called.
        currentPosition
            .let { it as? WriteOffDocumentTypedPosition.ExternalMarkingPosition }
            ?.let { position ->
                val consolidatedResponse = interactor.checkCis(cis, packCode)
                when (consolidatedResponse.allowed) {
                    // No restriction reported: run the marking actions, then add the code
                    null -> {
                        checkMarkingActions(position, listOfNotNull(consolidatedResponse.markingAction)) {
                            addCis(cis)
                        }
                    }

                    // Both blocking outcomes show an error titled by stateManager.error and never
                    // add the code.
                    WriteOffCheckCisInfo.Allowed.INTO_THE_DOCUMENT -> {
                        showErrorMessage(
                            message = stateManager.scannedDataMatrixIsAlreadyPresentInThisWriteOffDocument,
                            title = stateManager.error,
                        )
                    }

                    WriteOffCheckCisInfo.Allowed.SOLD_OR_IN_OTHER_DOCUMENT -> {
                        showErrorMessage(
                            message = stateManager.thisDatamatrixSoldOrInAnotherWriteOffDocument,
                            title = stateManager.error,
                        )
                    }

                    // The add-anyway variants show a dialog instead of an error. The code is added
                    // only if the user presses the action button.
                    WriteOffCheckCisInfo.Allowed.INTO_THE_DOCUMENT_WITH_ADD_ANYWAY -> {
                        postUiMessage(
                            UiMessage.ActionDialog(
                                message = stateManager.scannedDataMatrixIsAlreadyPresentInThisWriteOffDocument,
                                cancelText = stateManager.cancel,
                                actionButtons = listOf(
                                    UiMessage.ActionButton(
                                        text = stateManager.addAnyway,
                                        action = {
                                            launch {
                                                // The button action is a plain callback that may run
                                                // after checkCis has returned, so a new coroutine is
                                                // started for the suspending add.
                                                addAnywayForMarking(position, consolidatedResponse, cis)
                                            }
                                        },
                                    ),
                                ),
                            ),
                        )
                    }

                    WriteOffCheckCisInfo.Allowed.SOLD_OR_IN_OTHER_DOCUMENT_WITH_ADD_ANYWAY -> {
                        postUiMessage(
                            UiMessage.ActionDialog(
                                message = stateManager.thisDatamatrixSoldOrInAnotherWriteOffDocument,
                                cancelText = stateManager.cancel,
                                actionButtons = listOf(
                                    UiMessage.ActionButton(
                                        text = stateManager.addAnyway,
                                        action = {
                                            launch {
                                                addAnywayForSold(position, consolidatedResponse, cis)
                                            }
                                        },
                                    ),
                                ),
                            ),
                        )
                    }
                }
            }
    }

    /**
     * Holds the retry stored by savePosition while the user goes through authorization.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Stays 0 until the screen assigns it, and is sent as the document id on every save.
     */
    internal var documentId: Long = 0
    /**
     * Must be assigned before savePosition or checkCis runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var currentPosition: WriteOffDocumentTypedPosition
}
