/*
 * Lists the navigation and dialog actions the equipment detail screen can be asked to perform:
 * opening a photo gallery at a position, confirming or creating a check task, showing a menu or
 * message, and opening print settings of a given type.
 */
package ru.x5.mrm.shopEquipment.detail.model

import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType

sealed class EquipmentDetailRouteEvent {
    class Gallery(val photoPaths: List<String>, val currentPosition: Int) : EquipmentDetailRouteEvent()
    class ShowCreateCheckDtoTask(val message: String) : EquipmentDetailRouteEvent()
    object CreateCheckTask : EquipmentDetailRouteEvent()
    class OpenMenu(val dialogData: SingleChoiceBottomSheet.DialogData) : EquipmentDetailRouteEvent()
    class ShowMessage(val message: String) : EquipmentDetailRouteEvent()

    class OpenPrintSettings(val type: PrintSettingsType) : EquipmentDetailRouteEvent()
}
