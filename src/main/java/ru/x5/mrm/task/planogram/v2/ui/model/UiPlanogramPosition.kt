/*
 * UI model of one position, pairing a task item with its new and old placement.
 */
package ru.x5.mrm.task.planogram.v2.ui.model

data class UiPlanogramPosition(
    val id: String,
    val item: UiPlanogramTaskItem,
    val newPlanogramInfo: UiPlanogramInfo,
    val oldPlanogramInfo: UiPlanogramInfo
) {
    /**
     * Every field is nullable, so any placement detail can be missing in either layout.
     */
    data class UiPlanogramInfo(
        val segmentNumber: Int?,
        val shelfNumber: Int?,
        val positionNumber: Int?,
        val merchGroupCode: String?,
        val faceWidth: Int?,
        val faceHeight: Int?,
        val faceDepth: Int?,
        val itemsNumber: Int?,
        val displayStyle: String?
    )
}
