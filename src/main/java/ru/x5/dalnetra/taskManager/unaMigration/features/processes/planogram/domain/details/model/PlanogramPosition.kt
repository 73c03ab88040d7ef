/*
 * Immutable value for one planogram position, tying its shelf placement, face width and counts to
 * an optional item, optional stock and its recorded changes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model

@Deprecated("")
data class PlanogramPosition(
    val id: String,
    val number: Int,
    val shelfNumber: Int,
    val faceWidth: Int,
    val itemCount: Int,
    val stock: Float?, // кол-во в запасе
    val item: PlanogramItem?,
    val changes: PlanogramPositionChanges,
)
