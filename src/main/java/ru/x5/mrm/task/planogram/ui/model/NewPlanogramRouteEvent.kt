/*
 * Defines the one-off navigation and dialog requests that the planogram screen can be asked to
 * carry out. Each subclass holds only the data its destination needs. Requests that need no data
 * are objects, such as finishing or opening the scanner. Requests with data are classes, carrying
 * things like the price tags to print, the file to open, or the dialog data for the check and
 * print bottom sheets.
 */
package ru.x5.mrm.task.planogram.ui.model

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.attachment.ui.PrintAttachmentBottomSheet
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.task.planogram.ui.bottomSheet.CheckPlanogramBottomSheet

/**
 * Because the class is sealed, all its subclasses are listed here, so a when over these events can
 * be exhaustive without an else branch.
 */
sealed class NewPlanogramRouteEvent {

    class ShowMessage(val title: String?, val message: String) : NewPlanogramRouteEvent()

    object ShowScanQRCodeError : NewPlanogramRouteEvent()

    class Print(val priceTags: List<ProductPriceTag>) : NewPlanogramRouteEvent()

    class ShowLayoutSettings(
        val type: PrintSettingsType,
        val selectedLayout: Layout?
    ) : NewPlanogramRouteEvent()

    class Reassign(val taskId: String) : NewPlanogramRouteEvent()

    class OpenFile(val path: String, val contentType: String) : NewPlanogramRouteEvent()

    /**
     * The photo paths and a position are passed together, so the gallery receives the whole list
     * along with the place to start from.
     */
    class Gallery(val photoPaths: List<String>, val currentPosition: Int) : NewPlanogramRouteEvent()

    object TakePhoto : NewPlanogramRouteEvent()

    object Scan : NewPlanogramRouteEvent()

    object RejectDialog : NewPlanogramRouteEvent()

    object Finish : NewPlanogramRouteEvent()

    class ShowCheckPlanogram(val data: CheckPlanogramBottomSheet.DialogData) :
        NewPlanogramRouteEvent()

    class ShowPrintPlanogram(val data: PrintAttachmentBottomSheet.DialogData) :
        NewPlanogramRouteEvent()

    class Instruction(val text: String) : NewPlanogramRouteEvent()
}
