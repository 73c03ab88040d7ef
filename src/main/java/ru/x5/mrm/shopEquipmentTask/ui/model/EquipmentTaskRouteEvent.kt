/*
 * Navigation and UI events for the equipment task screen, one subclass per action. Objects carry
 * no data, while classes carry what the screen needs, such as photo paths, a task id, price tags
 * to print or an EquipmentDetail for the detail sheet.
 */
package ru.x5.mrm.shopEquipmentTask.ui.model

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.shopEquipmentTask.ui.detailBottomSheet.EquipmentDetail

sealed class EquipmentTaskRouteEvent {
    object MakePhotoNotInStock : EquipmentTaskRouteEvent()
    /**
     * isScanPassport defaults to false, so Scan() means an ordinary scan.
     */
    class Scan(
        val isScanPassport: Boolean = false
    ) : EquipmentTaskRouteEvent()
    object MakePhoto : EquipmentTaskRouteEvent()
    class Reassign(val taskId: String) : EquipmentTaskRouteEvent()
    class Instruction(val instruction: String) : EquipmentTaskRouteEvent()
    class ShowMessage(val title: String?, val message: String) : EquipmentTaskRouteEvent()
    class ShowToastMessage(val message: String) : EquipmentTaskRouteEvent()
    object Finish : EquipmentTaskRouteEvent()
    /**
     * currentPosition is the index in photoPaths that the gallery opens at.
     */
    class Gallery(val photoPaths: List<String>, val currentPosition: Int) : EquipmentTaskRouteEvent()
    /**
     * Carries a callback that the handler of this event can invoke after the reassignment message.
     */
    class ShowReassignmentMessage(val onSuccess: () -> Unit) : EquipmentTaskRouteEvent()
    /**
     * selectedLayout is optional and defaults to null.
     */
    class OpenPrintSettings(
        val type: PrintSettingsType,
        val selectedLayout: Layout? = null,
    ) : EquipmentTaskRouteEvent()
    class Print(val productPriceTags: List<ProductPriceTag>) : EquipmentTaskRouteEvent()
    class OpenDetail(
        val equipmentDetail: EquipmentDetail
    ) : EquipmentTaskRouteEvent()
}
