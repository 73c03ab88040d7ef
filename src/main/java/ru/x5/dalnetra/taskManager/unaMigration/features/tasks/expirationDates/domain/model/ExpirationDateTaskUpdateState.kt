/*
 * Wraps one non-null state string in an immutable data class.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model

@Deprecated("")
  data class ExpirationDateTaskUpdateState(
    val state: String
)
