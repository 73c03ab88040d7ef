/*
 * Sealed set of one-off actions the screen can be told to perform: pickers, snack bars, bottom
 * sheets, file, photo or scan launches, and finishing. Data-free cases are objects, so a single
 * instance is shared.
 */
package ru.x5.mrm.createTask.ui.main.model

import java.util.Date

import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheetV1
import ru.x5.mrm.createTask.domain.model.AttachmentWrapper
import ru.x5.mrm.createTask.domain.model.Product

sealed class CreateTaskRouteEvent {
    /**
     * The nested pair holds two Ints, the same shape as hourOfDay and minute in TimeSelected.
     */
    class ShowTimePicker(val pair: Pair<String, Pair<Int, Int>>) : CreateTaskRouteEvent()
    class ShowDatePicker(val pair: Pair<String, Date>) : CreateTaskRouteEvent()
    class ShowSnackBar(val message: String) : CreateTaskRouteEvent()
    class ShowProductList(val productList: List<Product>) : CreateTaskRouteEvent()
    class ShowScannedProductsError(val message: String) : CreateTaskRouteEvent()
    object OpenAddFile : CreateTaskRouteEvent()
    object OpenAddPhoto : CreateTaskRouteEvent()
    object Scan : CreateTaskRouteEvent()
    /**
     * Either list may be null on its own.
     */
    class ShowAttachmentsBottomSheet(
        val attachments: List<AttachmentWrapper>?,
        val photos: List<String>?,
    ) : CreateTaskRouteEvent()

    class ShowAddAttachmentBottomSheet(val dialogData: SingleChoiceBottomSheetV1.DialogData) :
        CreateTaskRouteEvent()

    object ShowEmployeeDepartmentBottomSheet : CreateTaskRouteEvent()

    object Done : CreateTaskRouteEvent()
}
