/*
 * Holds one item at a planogram position together with where and how it is laid out under both the
 * new and the old planogram, keyed by an id string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

data class UnaMigrationPlanogramPosition(
    val id: String,
    val item: UnaMigrationPlanogramTaskItem,
    val newPlanogramInfo: PlanogramInfo,
    val oldPlanogramInfo: PlanogramInfo
) {
    /**
     * Every field is nullable, so a layout may lack any of its location, merch group, facing
     * sizes, item count or display style.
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
        val displayStyle: String?
    )
}
