/*
 * Holds a pending fact quantity together with the revision it belongs to.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact

data class PendingFact(
    val revision: Long,
    val factQty: Int
)
