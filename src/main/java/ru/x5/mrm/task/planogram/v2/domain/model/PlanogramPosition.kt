/*
 * Links one task item to its placement in the new and old layouts, each described by a
 * PlanogramInfo.
 */
package ru.x5.mrm.task.planogram.v2.domain.model

data class PlanogramPosition(
    val id: String,
    val item: PlanogramTaskItem,
    val newPlanogramInfo: PlanogramInfo,
    val oldPlanogramInfo: PlanogramInfo
) {
    /**
     * Every placement detail is nullable, so any of them may be absent.
     */
    data class PlanogramInfo(
        val segmentNumber: Int?,
        val shelfNumber: Int?,
        val positionNumber: Int?,
        val merchGroupCode: String?,
        val faceWidth: Int?,
        val faceHeight: Int?,
        val faceDepth: Int?,
        val itemsNumber: Int?,
        val displayStyle: String?,
    )
}
