/*
 * Defines the closed set of navigation requests the write-off position screen can emit, each
 * carrying the arguments its destination needs. Because the class is sealed, a when over these
 * events can be exhaustive without an else branch.
 */
package ru.x5.mrm.writeOffGk.ui.position.model

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesMode
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenData
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData

sealed class WriteOffDocumentPositionRouteEvent {

    data object AddExpirationDate : WriteOffDocumentPositionRouteEvent()

    data object Back : WriteOffDocumentPositionRouteEvent()

    data object GkAuthScreen : WriteOffDocumentPositionRouteEvent()

    /**
     * Parameters for the date-entry screen; forDeletion is false unless a caller sets it.
     */
    data class EnterDates(
        val mode: EnterDatesMode,
        val shelfLife: Int,
        val checkExpirationDate: Boolean,
        val forDeletion: Boolean = false,
    ) : WriteOffDocumentPositionRouteEvent()

    /**
     * This is not a data class, so two Replace instances compare equal only if they are the same
     * object.
     */
    class Replace(
        val changedPositionData: WriteOffDocumentPositionScreenData,
    ) : WriteOffDocumentPositionRouteEvent()

    /**
     * With the defaults, Result carries no position to highlight and reports that nothing was
     * removed.
     */
    data class Result(
        val highlightPositionId: Long? = null,
        val positionHasBeenRemoved: Boolean = false
    ) : WriteOffDocumentPositionRouteEvent()

    data class Movements(
        val plu: String,
    ) : WriteOffDocumentPositionRouteEvent()

    data class OpenManualEnter(
        val description: String? = null,
        val title: String? = null,
    ) : WriteOffDocumentPositionRouteEvent()

    data class OpenQuantityEditing(
        val quantity: Float?,
        val productUnit: ProductUnit
    ) : WriteOffDocumentPositionRouteEvent()

    /**
     * By default manual entry is disabled and the close icon is shown.
     */
    data class OpenScanBarcode(
        val description: String? = null,
        val title: String? = null,
        val manualEnterEnabled: Boolean = false,
        val manualEnterDescription: String? = null,
        val manualEnterTitle: String? = null,
        val isCloseIcon: Boolean = true,
    ) : WriteOffDocumentPositionRouteEvent()

    data class OpenScanAdd(
        val positionScanData: WriteOffPositionScanData,
    ) : WriteOffDocumentPositionRouteEvent()

    /**
     * Carries the same payload type as OpenScanAdd, so only the subclass tells add from delete.
     */
    data class OpenScanDelete(
        val positionScanData: WriteOffPositionScanData,
    ) : WriteOffDocumentPositionRouteEvent()

    data class Gallery(
        val photos: List<String>,
        val position: Int
    ) : WriteOffDocumentPositionRouteEvent()
}
