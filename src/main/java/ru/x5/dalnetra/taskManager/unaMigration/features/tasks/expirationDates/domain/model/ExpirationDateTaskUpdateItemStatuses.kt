/*
 * Wraps one nullable status string in an immutable data class.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model

@Deprecated("")
  data class ExpirationDateTaskUpdateItemStatuses(
    val status: String?
)
