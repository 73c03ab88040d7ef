/*
 * Holds four string constants naming the add and remove actions for CIS entries, with a separate
 * pair for tobacco positions.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking

@Deprecated("Migrated from Una affordance constants")
object MarkingAffordance {
    const val ADD_CIS: String = "ADD-CIS"
    const val REMOVE_CIS: String = "REMOVE-CIS"
    const val ADD_TOBACCO_CIS: String = "ADD-TOBACCO-CIS"
    const val REMOVE_TOBACCO_CIS: String = "REMOVE-TOBACCO-CIS"
}
