/*
 * Defines the closed set of navigation actions for the planogram details screen. Each action
 * carries what its destination needs: bottom sheet data, a file path with its content type, an
 * attachment to print, or photo strings.
 */
package ru.x5.mrm.planogramList.details.model

import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.planogramList.details.bottomsheet.PlanogramInfoBottomSheetData
import ru.x5.mrm.planogramList.details.bottomsheet.PlanogramPositionInfoBottomSheetData

/**
 * Being sealed, a when over these events can cover every case without an else branch.
 */
sealed class PlanogramDetailsRouteEvent {
    data object Back : PlanogramDetailsRouteEvent()
    class PlanogramInfoBottomSheet(
        val bottomSheetData: PlanogramInfoBottomSheetData
    ) : PlanogramDetailsRouteEvent()

    class PositionInfoBottomSheet(
        val bottomSheetData: PlanogramPositionInfoBottomSheetData
    ) : PlanogramDetailsRouteEvent()

    class OpenFile(val path: String, val contentType: String) : PlanogramDetailsRouteEvent()
    class PrintAttachment(val attachment: UiAttachmentItemData) : PlanogramDetailsRouteEvent()
    class OpenGallery(val photos: List<String>) : PlanogramDetailsRouteEvent()
    data object SystemAppSettings : PlanogramDetailsRouteEvent()
}
