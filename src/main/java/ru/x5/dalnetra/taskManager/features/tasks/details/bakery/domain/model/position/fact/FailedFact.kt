/*
 * Pairs a revision number with the Throwable recorded for that revision.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact

data class FailedFact(
    val revision: Long,
    val error: Throwable
)
