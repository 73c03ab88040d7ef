/*
 * Pairs a task item with its placement in the new and the old planogram, each given by the same
 * nested info type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model

data class UiPlanogramPosition(
    val id: String,
    val item: UiPlanogramTaskItem,
    val newPlanogramInfo: UiPlanogramInfo,
    val oldPlanogramInfo: UiPlanogramInfo
) {
    /**
     * Every field is nullable, so either side may lack any value.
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
        val displayStyle: String?,
    )
}
