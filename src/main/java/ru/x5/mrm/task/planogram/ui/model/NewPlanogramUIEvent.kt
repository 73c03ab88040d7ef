/*
 * Lists the user actions and screen results that the planogram screen can report. Actions that
 * carry no data are data objects. Actions with data are classes that hold only the values they
 * need, such as scanned barcodes, taken photo paths, chosen layouts, attachment ids, a printer
 * name or a reject comment.
 */
package ru.x5.mrm.task.planogram.ui.model

import android.os.Bundle
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class NewPlanogramUIEvent {

    class Init(val bundle: Bundle?) : NewPlanogramUIEvent()

    /**
     * A data object gets a readable toString and value equality. The event classes here are plain
     * classes, not data classes, so two instances with equal fields are still not equal.
     */
    data object Load : NewPlanogramUIEvent()

    class ProductClick(val positionId: String) : NewPlanogramUIEvent()

    class ItemPhotoClick(val positionId: String) : NewPlanogramUIEvent()

    class PhotoClick(val photoPath: String) : NewPlanogramUIEvent()

    data object Scan : NewPlanogramUIEvent()

    data object Complete : NewPlanogramUIEvent()

    data object TakePhoto : NewPlanogramUIEvent()

    class Photo(val paths: List<String>) : NewPlanogramUIEvent()

    class ScanResult(val barcode: UiBarcode) : NewPlanogramUIEvent()

    data object Reassign : NewPlanogramUIEvent()

    class CheckListItemButtonClick(val positionId: String, val buttonId: Int) : NewPlanogramUIEvent()

    data object Print : NewPlanogramUIEvent()

    data object Reject : NewPlanogramUIEvent()

    data object BringBack : NewPlanogramUIEvent()

    data object Pause : NewPlanogramUIEvent()

    data object Resume : NewPlanogramUIEvent()

    data object Start : NewPlanogramUIEvent()

    data object ChangeLayoutSettings : NewPlanogramUIEvent()

    data object StoragePermissionGranted : NewPlanogramUIEvent()

    class SelectedLayout(val layout: Layout?) : NewPlanogramUIEvent()

    /**
     * The segment id here and the shelf id below are both nullable, so handlers must accept a
     * change to null.
     */
    class SegmentChanged(val segmentId: Int?) : NewPlanogramUIEvent()

    class ShelfChanged(val shelfId: Int?) : NewPlanogramUIEvent()

    class OpenPlanogram(val attachmentId: Int) : NewPlanogramUIEvent()

    class OpenPrintPlanogram(val attachmentId: Int) : NewPlanogramUIEvent()

    class PrintPlanogram(val attachmentId: Int, val printerName: String) : NewPlanogramUIEvent()

    class PhotoDeleteClick(val photoPath: String) : NewPlanogramUIEvent()

    class Instruction(val instruction: String) : NewPlanogramUIEvent()

    class RejectPlanogram(val comment: String) : NewPlanogramUIEvent()
}
