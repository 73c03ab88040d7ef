/*
 * Edits one write-off document position. It can confirm and apply a quantity correction, add the
 * entered quantity to the counted one, or open the scan screens that add or delete alcohol stamps.
 * Both update paths run inside launchWithGKError and show loading around the interactor call. On
 * success they replace currentPosition with the returned position, keeping the old product, and
 * post a Result route event. Errors are sent to analytics and rethrown with a retry action, and a
 * canceled GK auth stores a retry and routes to the auth screen.
 */
package ru.x5.mrm.writeOffGk.ui.position

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.round
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

@HiltViewModel
class WriteOffDocumentPositionViewModel @Inject constructor(
    private val interactor: WriteOffGkInteractor,
) : BaseScreenViewModel<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, WriteOffDocumentPositionStateManager>(),
    AnalyticsDelegate {

    /**
     * Document the edited position belongs to; it is sent with every interactor update.
     */
    private var documentId = 0L
    /**
     * Holds the update to repeat once GK auth succeeds; each canceled auth overwrites whatever
     * retry was stored before.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * When true, updates send the position's shelf life as a date; otherwise they send a null
     * date.
     */
    private var isExpirationDateTask = false

    /**
     * Position shown on the screen, replaced after each successful update; the handlers that read
     * it need it initialized first.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    private fun handleCorrectionClick() {
        postAnalyticsEvent(
            WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_CORRECTION_CLICK.eventName
        )

        // The unchecked cast throws ClassCastException for any position that is not a
        // ManualCountPosition.
        val position = currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition

        // The dialog shows the new value in the product unit, falling back to 0 and ST for nulls;
        // only its confirm callback performs the update.
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = getStateManager().writeOffQuantityValueWillBeReplaced,
                text = getStateManager().getNewValueMessage(position.quantity ?: 0f, currentPosition.product.unit ?: ProductUnit.ST),
                actionButtonText = getStateManager().confirm,
                actionCallback = {
                    correctionQuantity(position)
                },
                cancelActionButtonText = getStateManager().cancel,
            )
        )


    }

    private fun correctionQuantity(position: WriteOffDocumentTypedPosition.ManualCountPosition) {
        // The first lambda handles update errors.
        launchWithGKError(
            {
                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_CORRECTION_ERROR.eventName
                )
                // Rethrows with an attached action that reruns the same correction, so the error
                // message can offer a retry.
                throw it.addAction {
                    correctionQuantity(position)
                }
            },
            onAuthCanceled = {
                afterAuthGkSuccess = {
                    correctionQuantity(position)
                }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            }
        ) {
            postLoadingState(true)
            try {
                // Parses the shelf-life string and drops the time part. The date is null when this
                // is not an expiration-date task, when shelf life is null, or when parse returns
                // null.
                val date = if (isExpirationDateTask) {
                    position.productShelfLife?.let {
                        parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM)
                            ?.toLocalDate()

                    }
                } else {
                    null
                }

                // The correction sends the entered quantity as the new value, so it replaces the
                // stored one. The positionId!! throws when the id is null, and a null defect name
                // becomes an empty string.
                val updatedPosition =
                    interactor.updateWriteOffDocumentPosition(documentId, position.positionId!!, position.defectName ?: "", position.quantity ?: 0f, date)
                // Keeps the previous product on the returned position, so product details survive
                // the update.
                currentPosition = updatedPosition.copyProduct(currentPosition.product)

                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_CORRECTION_SUCCESS.eventName
                )

                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.Result(currentPosition.positionId)
                )
            } finally {
                // Runs even when the update throws, so the loading indicator is always cleared.
                postLoadingState(false)
            }
        }
    }

    private fun sumQuantity(position: WriteOffDocumentTypedPosition.ManualCountPosition) {
        launchWithGKError(
            {
                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_SUM_ERROR.eventName
                )
                throw it.addAction {
                    sumQuantity(position)
                }
            },
            onAuthCanceled = {
                afterAuthGkSuccess = {
                    sumQuantity(position)
                }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            }
        ) {
            postLoadingState(true)
            try {
                // Nulls count as 0. For example, counted 1.5 plus entered 0.25 sends 1.75.
                // Rounding to 3 decimals limits float noise, and the !! requires round to return a
                // value.
                val newValue = ((position.countedQuantity ?: 0f) + (position.quantity ?: 0f)).round(3)!!
                val date = if (isExpirationDateTask) {
                    position.productShelfLife?.let {
                        parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM)
                            ?.toLocalDate()
                    }
                } else {
                    null
                }

                val updatedPosition =
                    interactor.updateWriteOffDocumentPosition(documentId, position.positionId!!, position.defectName ?: "", newValue, date)
                currentPosition = updatedPosition.copyProduct(currentPosition.product)

                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_SUM_SUCCESS.eventName
                )

                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.Result(currentPosition.positionId)
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleSumClick() {
        postAnalyticsEvent(
            WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_SUM_CLICK.eventName
        )

        val position = currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition
        // Unlike the correction, the sum is applied without a confirmation dialog.
        sumQuantity(position)
    }

    private fun handleAlcoholStampsDeleteClick() {
        postAnalyticsEvent(
            WriteOffGkAnalyticEvents.DocumentPositionEvent.DELETE_STAMPS_CLICK.eventName
        )

        // The local copy enables the smart cast. The confirm callback reads the property again, so
        // it acts on the position current when the dialog is confirmed.
        val currentPosition = currentPosition
        if (currentPosition is WriteOffDocumentTypedPosition.AlcoholSetPosition) {
            // Stamps scanned in the unfinished set would be lost, so the user confirms first.
            // Confirming clears them, refreshes the UI state, and then opens the delete scan.
            if (currentPosition.currentScannedStamps.size > 0) {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = getStateManager().payAttention,
                        text = getStateManager().notScannedAllStampsInCurrentSet + ". " + getStateManager().thisAlcoholSetWillNotBeSaved,
                        actionButtonText = getStateManager().confirm,
                        actionCallback = {
                            (this@WriteOffDocumentPositionViewModel.currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).currentScannedStamps.clear()
                            postUiState(
                                getStateManager().update(
                                    this@WriteOffDocumentPositionViewModel.currentPosition
                                )
                            )
                            postRouteEvent(
                                WriteOffDocumentPositionRouteEvent.OpenScanDelete(
                                    getPositionScanData()
                                )
                            )
                        },
                        cancelActionButtonText = getStateManager().cancel
                    )
                )
            } else {
                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.OpenScanDelete(
                        getPositionScanData()
                    )
                )
            }
        } else {
            postRouteEvent(
                WriteOffDocumentPositionRouteEvent.OpenScanDelete(
                    getPositionScanData()
                )
            )
        }
    }

    /**
     * Opens the scan screen in add mode without posting an analytics event.
     */
    private fun handleScanClick() {
        postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanAdd(getPositionScanData()))

    }
}
