/*
 * Defines the sealed set of navigation requests the planogram placement screen can emit, so a
 * `when` over it covers every case.
 */
package ru.x5.mrm.planogram.placement.ui.model

import ru.x5.mrm.core.model.AttachmentType

sealed class PlanogramPlacementRouteEvent {
    data object SystemAppSettings : PlanogramPlacementRouteEvent()
    data object Back : PlanogramPlacementRouteEvent()

    class PlanogramAttachment(
        val path: String,
        val mimeType: String
    ) : PlanogramPlacementRouteEvent()

    /**
     * This is a plain class rather than a data class, so two instances are equal only by
     * reference, not by these fields.
     */
    class PrintPlanogram(
        val attachmentId: Int,
        val fileName: String,
        val mimeType: String,
        val url: String,
        val type: AttachmentType
    ) : PlanogramPlacementRouteEvent()
}
