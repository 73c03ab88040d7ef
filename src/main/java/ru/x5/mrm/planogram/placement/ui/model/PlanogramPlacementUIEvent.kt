/*
 * Lists the inputs the placement screen receives from the user and lifecycle. Data objects mark
 * clicks with no arguments, while the classes carry an item, an index, permissions, a print result
 * or a position.
 */
package ru.x5.mrm.planogram.placement.ui.model

sealed class PlanogramPlacementUIEvent {
    class Init(val itemId: String, val plu: String) : PlanogramPlacementUIEvent()
    class PlanogramSelect(val index: Int) : PlanogramPlacementUIEvent()
    class PermissionsNotGranted(val permissions: List<String>) : PlanogramPlacementUIEvent()
    class PrintPlanogramPrintResult(val fileName: String, val printerName: String) : PlanogramPlacementUIEvent()
    /**
     * A position is addressed by three ints: segment index, then shelf number and position number.
     */
    class PositionClick(val segmentIndex: Int, val shelfNumber: Int, val positionNumber: Int) :
        PlanogramPlacementUIEvent()

    data object BackClick : PlanogramPlacementUIEvent()
    data object OpenPlanogramClick : PlanogramPlacementUIEvent()
    data object PrintPlanogramClick : PlanogramPlacementUIEvent()
}
