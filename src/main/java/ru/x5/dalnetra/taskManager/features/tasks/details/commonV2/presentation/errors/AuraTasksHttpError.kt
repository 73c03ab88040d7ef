/*
 * Holds an optional title and message for an HTTP error; both default to null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.errors

internal data class AuraTasksHttpError(
    val title: String? = null,
    val message: String? = null,
)
