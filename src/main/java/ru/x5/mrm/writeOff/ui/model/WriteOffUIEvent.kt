/*
 * Closed set of inputs to the write-off screen, ranging from lifecycle signals to filter, reason,
 * product and scan actions. Cases without data are data objects, so they compare equal and print
 * their own name.
 */
package ru.x5.mrm.writeOff.ui.model

import ru.x5.mrm.core.model.WriteOffType
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class WriteOffUIEvent {

    /**
     * Both lists are nullable, unlike the non-null lists in WriteOffRouteEvent.Filter.
     */
    class ApplyFilter(
        val categories: List<Int>?,
        val writeOffTypes: List<WriteOffType>?
    ) : WriteOffUIEvent()

    data object FilterClick : WriteOffUIEvent()

    data object GkAuthSuccess : WriteOffUIEvent()

    data object Init : WriteOffUIEvent()

    data object LoadNextPage : WriteOffUIEvent()

    class ProductClick(
        val productId: String
    ) : WriteOffUIEvent()

    class ProductDeleteClick(
        val plu: String
    ) : WriteOffUIEvent()

    /**
     * Carries an index, not the reason value itself.
     */
    class ReasonChange(
        val selectedReasonIndex: Int
    ) : WriteOffUIEvent()

    data object ReasonFilterClearClick : WriteOffUIEvent()

    data object ReasonFilterClick : WriteOffUIEvent()

    data object Scan : WriteOffUIEvent()

    class ScanResult(
        val scanResult: List<UiBarcode>
    ) : WriteOffUIEvent()

    data object ShowScreen : WriteOffUIEvent()

    data object WriteOff : WriteOffUIEvent()

    data object WriteOffClick : WriteOffUIEvent()

    data object WriteOffItemAdded : WriteOffUIEvent()
}
