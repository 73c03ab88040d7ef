/*
 * Returns a no-op callback that accepts a throwable and discards it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal fun runWithErrorIgnore() = fun (err: Throwable) = Unit
