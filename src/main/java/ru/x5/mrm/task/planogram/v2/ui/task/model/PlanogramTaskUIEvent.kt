/*
 * Defines every event the planogram task screen can raise as one sealed hierarchy, so a `when`
 * over it can cover each case without an else branch. Events without a payload are singleton data
 * objects, while events carrying a task id, reason, layout, photo path, number, barcode or
 * attachment id are classes holding that value.
 */
package ru.x5.mrm.task.planogram.v2.ui.task.model

import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class PlanogramTaskUIEvent {
    data object Start : PlanogramTaskUIEvent()
    data object Reassigned : PlanogramTaskUIEvent()
    /**
     * The payload events are plain classes, not data classes, so equality is by identity: two
     * `Init("42")` instances are not equal, and each dispatch counts as a distinct event.
     */
    class Init(val taskId: String) : PlanogramTaskUIEvent()

    data object ExecutorClick : PlanogramTaskUIEvent()
    class Rejected(val reason: String) : PlanogramTaskUIEvent()
    data object Pause : PlanogramTaskUIEvent()
    data object Resume : PlanogramTaskUIEvent()

    data object Highlighted : PlanogramTaskUIEvent()

    data object PriceTagLayoutSettingsClick : PlanogramTaskUIEvent()
    class PriceTagLayoutSelected(val layout: Layout) : PlanogramTaskUIEvent()
    class ShowPermissionDialog(val permissions: List<String>) : PlanogramTaskUIEvent()
    data object PrintClick : PlanogramTaskUIEvent()

    data object SegmentPhotoAddClick : PlanogramTaskUIEvent()
    class SegmentPhotoClick(val photo: String) : PlanogramTaskUIEvent()
    class SegmentPhotoDeleteClick(val photo: String) : PlanogramTaskUIEvent()
    class SegmentSelected(val segmentNumber: Int) : PlanogramTaskUIEvent()
    class ShelfSelected(val shelfNumber: Int) : PlanogramTaskUIEvent()
    class PositionCardClick(val positionId: String) : PlanogramTaskUIEvent()
    class PositionPhotoClick(val positionId: String) : PlanogramTaskUIEvent()

    data object Instruction : PlanogramTaskUIEvent()
    class OpenAttachment(val attachmentId: Int) : PlanogramTaskUIEvent()
    class PrintAttachment(val attachmentId: Int) : PlanogramTaskUIEvent()
    /**
     * Carries a whole list of photo strings at once, unlike the click and delete events above,
     * which each name a single photo.
     */
    class SegmentPhotoAdded(val photos: List<String>) : PlanogramTaskUIEvent()
    data object ReassignClick : PlanogramTaskUIEvent()
    data object BackClick : PlanogramTaskUIEvent()

    data object ScanClick : PlanogramTaskUIEvent()
    class ScanResult(val scannedBarcode: UiBarcode) : PlanogramTaskUIEvent()

    data object Complete : PlanogramTaskUIEvent()
    data object Reject : PlanogramTaskUIEvent()
    data object BringBack : PlanogramTaskUIEvent()
}
