/*
 * Lists every route event the planogram task screen can raise, each subclass carrying only the
 * values its destination needs. Payload-free events are data objects, so there is one instance of
 * each. The class is sealed, so a when over it can cover every case without an else branch.
 */
package ru.x5.mrm.task.planogram.v2.ui.task.model

import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.task.planogram.v2.ui.productInfo.PlanogramTaskProductInfoScreenData

sealed class PlanogramTaskRouteEvent {
    data object Back : PlanogramTaskRouteEvent()
    /**
     * Payload events are plain classes, not data classes, so two events with equal fields are
     * still not equal.
     */
    class OpenFile(val path: String, val contentType: String) : PlanogramTaskRouteEvent()
    class Gallery(val photos: List<String>, val position: Int) : PlanogramTaskRouteEvent()

    /**
     * departmentId may be null; employeeId and taskId are always required.
     */
    class Reassign(val taskId: String, val employeeId: Int, val departmentId: Int?) :
        PlanogramTaskRouteEvent()

    /**
     * Печать этикеток
     */
    class PrintPriceTags(val itemsForPrint: List<ProductPriceTag>): PlanogramTaskRouteEvent()

    /**
     * Печать вложения
     */
    class PrintAttachment(val attachment: UiAttachmentItemData): PlanogramTaskRouteEvent()

    data object Scan : PlanogramTaskRouteEvent()
    class Instruction(val content: String) : PlanogramTaskRouteEvent()
    data object TakePhoto : PlanogramTaskRouteEvent()
    data object Reject : PlanogramTaskRouteEvent()
    data object OpenSystemAppSettings : PlanogramTaskRouteEvent()
    class OpenEmployee(val employeeId: Int) : PlanogramTaskRouteEvent()
    class ProductInfo(val screenData: PlanogramTaskProductInfoScreenData) : PlanogramTaskRouteEvent()
    /**
     * layout may be null, so this event can be sent without a layout.
     */
    class PriceTagLayoutSettings(val layout: Layout?) : PlanogramTaskRouteEvent()
}
