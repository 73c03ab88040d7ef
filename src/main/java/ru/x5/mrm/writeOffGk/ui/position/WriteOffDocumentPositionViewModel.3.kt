/*
 * Handles one scanned stamp or marking code for the position being edited, choosing the work by
 * the runtime type of currentPosition. Alcohol positions are checked on the server, created there
 * if they have no id yet, and then receive the stamp. If adding the stamp fails on a position with
 * zero counted quantity, that position is deleted again. Every branch runs between a loading-on
 * and loading-off state, and the screen state is rebuilt from currentPosition through
 * stateManager.
 */
package ru.x5.mrm.writeOffGk.ui.position

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

/**
 * View model of the write-off document position screen. Saves a scanned alcohol or marking
 * stamp and updates the current position.
 */
@HiltViewModel
internal class WriteOffDocumentPositionViewModel @Inject constructor(
    private val stateManager: WriteOffDocumentPositionStateManager,
    private val interactor: WriteOffGkInteractor,
    private val serverErrorHandler: ServerErrorHandler,
    private val savedState: SavedStateHandle,
) :
    BaseScreenViewModel<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, WriteOffDocumentPositionStateManager>(),
    AnalyticsDelegate by AnalyticsDelegate.AnalyticsDelegateImpl() {

    /**
     * Read once at construction; if ARG_DOCUMENT_ID is missing from the saved state, the !! throws
     * and the view model cannot be created.
     */
    private var documentId: Long = savedState.get<Long>(ARG_DOCUMENT_ID)!!
    /**
     * Must be assigned before addCisOrAlcoholStampAndSavePositionIfNeed runs, or reading it
     * throws; the alcohol branch replaces it with server responses.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    private fun addCisOrAlcoholStampAndSavePositionIfNeed(cisOrAlcoholStamp: String) {
        // The isError lambda only posts BAD_STAMP_SCAN analytics for a LIFE_VISION_BAD_STAMP
        // alcohol error and returns the throwable unchanged.
        launchWithGKError(
            isError = {
                val error = it is WriteOffAlcoholDocumentPositionError && (it.alcoholError == LIFE_VISION_BAD_STAMP)
                if (error)
                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.BAD_STAMP_SCAN)
                it
            },
            error = {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.GK_CANCEL_ALCO_BAD_STAMP)
            },
            block = {
                try {
                    // Paired with the finally block, so the loading indicator is cleared whether
                    // the branch succeeds or throws.
                    postLoadingState(true)
                    // currentPosition is a mutable property, so the branches cast it explicitly
                    // instead of relying on a smart cast.
                    when (currentPosition) {
                        is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                            // Runs before any create or add call, so a rejected stamp leaves both
                            // the server and currentPosition untouched.
                            interactor.checkAlcoholStamp(
                                documentId = documentId,
                                plu = currentPosition.product.plu
                                    .orEmpty(),
                                cis = cisOrAlcoholStamp,
                            )

                            // a new position has to be created before a stamp can be added to it
                            if (currentPosition.positionId == null) {
                                runCatching {
                                    // A local copy keeps every argument read from the same
                                    // position object.
                                    val current = currentPosition
                                    // A null countedQuantity is sent as 0f, and expiryDate is null
                                    // when productShelfLife is null.
                                    interactor.createWriteOffDocumentPosition(
                                        documentId = documentId,
                                        plu = current.product.plu!!,
                                        defectName = current.defectName.orEmpty(),
                                        countedQuantity = current.countedQuantity ?: 0f,
                                        expiryDate = current.productShelfLife
                                            ?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM)
                                            ?.toLocalDate(),
                                    )
                                }
                                    .onFailure {
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_ALCOHOL.eventName)
                                        // Rethrowing stops the block here, so no stamp is added to
                                        // a position that was never created.
                                        throw it
                                    }
                                    .onSuccess {
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_ALCOHOL.eventName)

                                        // The server's position is kept with the product copied
                                        // over from the previous currentPosition.
                                        currentPosition = it.copyProduct(currentPosition.product)
                                    }

                                // The screen shows the newly created position even if adding the
                                // stamp below fails.
                                postUiState(stateManager.update(currentPosition))
                            }

                            // A failure here is rethrown after the cleanup below, so the block
                            // does not reach the final state update.
                            runCatching {
                                // positionId comes either from the earlier position or from the
                                // creation step above; the stamp is sent as a one-element set.
                                interactor.addAlcoholStampsToPosition(
                                    documentId = documentId,
                                    positionId = currentPosition.positionId!!,
                                    cis = setOf(cisOrAlcoholStamp),
                                )
                            }
                                .onSuccess {
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_STAMP_SUCCESS.eventName)

                                    // As after creation, the returned position replaces
                                    // currentPosition while the local product is kept.
                                    currentPosition = it.copyProduct(currentPosition.product)
                                }
                                .onFailure {
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_STAMP_ERROR.eventName)

                                    // удаляем позицию с сервера
                                    if (currentPosition.countedQuantity == 0f) {
                                        // runCatching swallows a failed delete, so the original
                                        // add-stamp error is still what gets rethrown.
                                        runCatching {
                                            // This call uses the documentId stored on the
                                            // position, not the documentId field.
                                            interactor.deleteWriteOffDocumentPosition(
                                                documentId = currentPosition.documentId!!,
                                                positionId = currentPosition.positionId!!,
                                            )
                                        }
                                            .onSuccess {
                                                // Resets the position with copy(null) so the screen
                                                // no longer shows the deleted server position.
                                                currentPosition =
                                                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(null)
                                                postUiState(stateManager.update(currentPosition))
                                            }
                                    }
                                    throw it
                                }
                        }
                        is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                            // Set positions are checked on the server, but the stamp is only
                            // collected locally in currentScannedStamps and is not added to a
                            // server position here.
                            interactor.checkAlcoholStamp(
                                documentId = documentId,
                                plu = currentPosition.product.plu
                                    .orEmpty(),
                                cis = cisOrAlcoholStamp,
                            )
                            (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).currentScannedStamps.add(
                                cisOrAlcoholStamp,
                            )
                        }

                        is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                            // Old-marking ready food passes the scanned code as cis and no
                            // marking.
                            addOrUpdateReadyFoodPosition(cis = cisOrAlcoholStamp, marking = null)
                        }

                        is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                            addOrUpdateInternalMarkingPosition(cisOrAlcoholStamp)
                        }

                        is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                            // Passes the product's plu as it is, which may be null.
                            checkCis(cisOrAlcoholStamp, currentPosition.product.plu)
                        }

                        else -> {}
                    }

                    // Reached only when no branch threw; other position types fall through to here
                    // unchanged.
                    postUiState(stateManager.update(currentPosition))
                } finally {
                    postLoadingState(false)
                }
            },
        )
    }
}
