package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList

/**
 * @Description: Represents the actPositionList view.
 */

@Deprecated("Migrated from Una: ActWithPositionList")
data class ActWithPositionList(
    val number: String,
    val ttnNumber: String,
    val supplier: String?,
    val positions: List<ActPositionListPosition>,
)
