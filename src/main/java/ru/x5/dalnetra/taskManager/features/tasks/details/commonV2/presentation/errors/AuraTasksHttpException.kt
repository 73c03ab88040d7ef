/*
 * Wraps an AuraTasksHttpError so it can be thrown, and the exception's own message stays null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.errors

internal class AuraTasksHttpException(
    val auraTasksHttpError: AuraTasksHttpError,
) : Exception()
