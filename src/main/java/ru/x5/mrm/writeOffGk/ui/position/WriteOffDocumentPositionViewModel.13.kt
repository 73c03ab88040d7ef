/*
 * Records scanned marking codes against one write-off document position and opens quantity editing
 * for it. If the position has no id yet, it is created on the server with quantity 1; otherwise
 * its quantity is raised by one. Each successful server call replaces `currentPosition` with the
 * returned position joined to the product already held, so later scans and edits read the new
 * quantity. `currentPosition` and `documentId` are shared mutable state and must be set before
 * either method runs.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

class WriteOffDocumentPositionViewModel(
    private val interactor: WriteOffGkInteractor,
) :
    BaseScreenViewModel<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, WriteOffDocumentPositionStateManager>(),
    AnalyticsDelegate {

    /**
     * Reading this before it is assigned throws `UninitializedPropertyAccessException`.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Stays 0 until assigned; both server calls send whatever value it holds.
     */
    private var documentId: Long = 0

    private suspend fun addOrUpdateInternalMarkingPosition(cis: String) {
        // A null `positionId` means the position is not stored yet, so it is created rather than
        // updated.
        if (currentPosition.positionId == null) {
            // Создаем новую позицию с кодом маркировки
            runCatching {
                interactor.createPositionWithCisOrShelfLife(
                    documentId = documentId,
                    plu = currentPosition.product.plu!!,
                    quantity = 1f,
                    defectCode = currentPosition.defectName ?: "",
                    cis = cis,
                    shelfLife = currentPosition.productShelfLife?.let {
                        // Keeps only the date part; if parsing returns null, no shelf life is
                        // sent.
                        it.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM)?.toLocalDate()
                    },
                )
            }.onFailure {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_INTERNAL_MARK.eventName)
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_INTERNAL_MARK_DM_ERROR.eventName)
                // Rethrows after logging so the caller sees the failure; `onSuccess` does not run.
                throw it
            }.onSuccess {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_INTERNAL_MARK.eventName)
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_INTERNAL_MARK_DM_SUCCESS.eventName)
                currentPosition = it.copyProduct(currentPosition.product)
                // The snackbar shows the counted quantity, falling back to 1 and unit ST when
                // these are null.
                postUiMessage(
                    UiMessage.SnackBar(
                        getStateManager().addedQuantity(
                            currentPosition.countedQuantity ?: 1f,
                            currentPosition.product.unit ?: ProductUnit.ST,
                        ),
                    ),
                )
            }
        } else {
            // Увеличиваем количество в существующей позиции
            runCatching {
                interactor.updatePositionWithCisOrShelfLife(
                    documentId = documentId,
                    positionId = currentPosition.positionId!!,
                    quantity = (currentPosition.countedQuantity ?: 0f) + 1f,
                    defectCode = currentPosition.defectName ?: "",
                    cis = cis,
                )
            }.onFailure {
                // Unlike the create branch, a failed update posts only the DM error event.
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_INTERNAL_MARK_DM_ERROR.eventName)
                throw it
            }.onSuccess {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_INTERNAL_MARK_DM_SUCCESS.eventName)
                currentPosition = it.copyProduct(currentPosition.product)
                postUiMessage(
                    UiMessage.SnackBar(
                        getStateManager().addedQuantity(
                            currentPosition.countedQuantity ?: 1f,
                            currentPosition.product.unit ?: ProductUnit.ST,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Passes the current quantity, which may be null, and the unit, with ST as the fallback, to
     * the editing route.
     */
    private fun handleEditClick() {
        postRouteEvent(
            WriteOffDocumentPositionRouteEvent.OpenQuantityEditing(
                valueInput = currentPosition.countedQuantity,
                unit = currentPosition.product.unit ?: ProductUnit.ST,
            ),
        )
    }
}
