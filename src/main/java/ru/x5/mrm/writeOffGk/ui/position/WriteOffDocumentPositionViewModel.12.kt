package ru.x5.mrm.writeOffGk.ui.position

import java.time.LocalDate
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

class WriteOffDocumentPositionViewModel(
    private val interactor: WriteOffGkInteractor,
) : BaseScreenViewModel<
    WriteOffDocumentPositionUIEvent,
    WriteOffDocumentPositionUIState,
    WriteOffDocumentPositionRouteEvent,
    WriteOffDocumentPositionStateManager,>(),
    AnalyticsDelegate by AnalyticsDelegate.Default() {

    private var documentId: Long = 0L

    /**
     * Must be assigned before addOrUpdateReadyFoodPosition runs, or access throws.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Holds the call to repeat once GK authorization succeeds. It is set only by executeLogin in
     * deletePosition.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    private fun deletePosition(positionId: Long, action: () -> Unit) {
        launchWithGKError(
            onError = {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.DELETE_POSITION_ERROR.eventName)
                processError(it) { deletePosition(positionId, action) }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { deletePosition(positionId, action) }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            },
        ) {
            interactor.deleteWriteOffDocumentPosition(documentId, positionId)
            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.DELETE_POSITION_SUCCESS.eventName)
            // Runs only after deletion and its success event.
            action()
        }
    }

    private fun processError(it: Throwable, action: () -> Unit): Throwable {
        // Anything other than a GK HTTP error is rethrown with the same call attached as a retry
        // action.
        if (it !is GkHttpException) throw it.addAction { action() }
        return when (it.responseCode) {
            // These codes only show a dialog and are returned, not thrown, so no retry is offered.
            // Every other code is rethrown with a retry action.
            404,
            409,
            422 -> {
                // A missing server message becomes an empty dialog body under the error title.
                showErrorMessage(title = stateManager.error, message = it.errorMessage ?: "")
                it
            }

            else -> throw it.addAction { action() }
        }
    }

    private fun showErrorMessage(message: String, title: String? = null) {
        postUiMessage(UiMessage.SimpleDialog(title, message))
    }

    private suspend fun addOrUpdateReadyFoodPosition(cis: String?, shelfLife: LocalDate?) {
        // A null positionId means the position does not exist yet, so it is created with quantity
        // 1. Otherwise it is updated to counted + 1, with null counted as 0 (2 becomes 3).
        if (currentPosition.positionId == null) {
            runCatching {
                interactor.createPositionWithCisOrShelfLife(
                    documentId,
                    currentPosition.product.plu!!,
                    numberQuantity = 1f,
                    defect = currentPosition.defectName ?: "",
                    cis = cis,
                    shelfLife = shelfLife
                )
            }.onFailure {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_READY_FOOD.eventName)
                // cis is checked before shelfLife, so only one specific event is sent. If both are
                // null, only the generic ready-food event fires.
                when {
                    cis != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_DM_ERROR.eventName)
                    }

                    shelfLife != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_ED_ERROR.eventName)
                    }
                }
                // Rethrown after logging so the caller still sees the failure.
                throw it
            }.onSuccess {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_READY_FOOD.eventName)
                when {
                    cis != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_DM_SUCCESS.eventName)
                    }

                    shelfLife != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_ED_SUCCESS.eventName)
                    }
                }
                // The returned position replaces the current one but keeps the current product.
                currentPosition = it.copyProduct(currentPosition.product)
            }
        } else {
            runCatching {
                interactor.updatePositionWithCisOrShelfLife(
                    documentId,
                    positionId = currentPosition.positionId!!,
                    numberQuantity = (currentPosition.countedQuantity ?: 0f) + 1,
                    defect = currentPosition.defectName ?: "",
                    cis = cis,
                    shelfLife = shelfLife
                )
            }.onFailure {
                when {
                    cis != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_DM_ERROR.eventName)
                    }

                    shelfLife != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_ED_ERROR.eventName)
                    }
                }
                throw it
            }.onSuccess {
                when {
                    cis != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_DM_SUCCESS.eventName)
                    }

                    shelfLife != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_ED_SUCCESS.eventName)
                    }
                }
                currentPosition = it.copyProduct(currentPosition.product)
            }
        }
    }
}
