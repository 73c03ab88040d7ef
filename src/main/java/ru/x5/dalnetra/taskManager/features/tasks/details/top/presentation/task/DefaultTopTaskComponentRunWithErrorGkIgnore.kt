/*
 * Returns an error callback that ignores its throwable and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal fun runWithErrorGkIgnore() = fun (err: Throwable) = Unit
