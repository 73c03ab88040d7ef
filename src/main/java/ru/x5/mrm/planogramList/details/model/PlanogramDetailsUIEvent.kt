/*
 * Lists the user actions and results the planogram details screen can report, from loading by id
 * through shelf and segment selection, attachment opening and printing, to permission requests and
 * denial.
 */
package ru.x5.mrm.planogramList.details.model

sealed class PlanogramDetailsUIEvent {
    class Init(val id: String) : PlanogramDetailsUIEvent()
    data object BackClick : PlanogramDetailsUIEvent()
    /**
     * Shelves and segments are chosen by index, while attachments use an Int id and positions a
     * String id.
     */
    class ShelfSelect(val shelfIndex: Int) : PlanogramDetailsUIEvent()
    class SegmentSelect(val segmentIndex: Int) : PlanogramDetailsUIEvent()
    class AttachmentClick(val attachmentId: Int) : PlanogramDetailsUIEvent()
    class PrintAttachmentClick(val attachmentId: Int) : PlanogramDetailsUIEvent()
    class AttachmentPrintResult(val fileName: String, val printerName: String) : PlanogramDetailsUIEvent()
    data object PlanogramInfoItemClick : PlanogramDetailsUIEvent()
    class PhotosClick(val photos: List<String>) : PlanogramDetailsUIEvent()
    class PositionInfoClick(val id: String) : PlanogramDetailsUIEvent()
    class ShowPermissionDialog(val permissions: List<String>) : PlanogramDetailsUIEvent()
    data object PermissionDenied : PlanogramDetailsUIEvent()
}
