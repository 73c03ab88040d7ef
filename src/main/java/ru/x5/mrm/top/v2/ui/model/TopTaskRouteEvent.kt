/*
 * Sealed set of navigation requests from the task screen. They open the gallery, the instruction,
 * an employee, scanning, movements for a PLU, the layout, print or printer settings, printing of
 * price tags, reassignment, or an auth screen, or go back.
 */
package ru.x5.mrm.top.v2.ui.model

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

sealed class TopTaskRouteEvent {
    class Gallery(val photos: List<String>, val position: Int) : TopTaskRouteEvent()
    class Instruction(val content: String) : TopTaskRouteEvent()
    class OpenEmployee(val employeeId: Int) : TopTaskRouteEvent()
    object Scan : TopTaskRouteEvent()
    object Back : TopTaskRouteEvent()
    class Movements(val plu: String) : TopTaskRouteEvent()
    class LayoutSettings(val selectedLayout: Layout) : TopTaskRouteEvent()
    class PrintSettings(val printerName: String, val layoutName: String) : TopTaskRouteEvent()
    object PrinterSettings : TopTaskRouteEvent()
    class Print(val productPriceTags: List<ProductPriceTag>) : TopTaskRouteEvent()
    class Reassign(val taskId: String, val employeeId: Int, val departmentId: Int?): TopTaskRouteEvent()
    object GkAuthScreen : TopTaskRouteEvent()
}
