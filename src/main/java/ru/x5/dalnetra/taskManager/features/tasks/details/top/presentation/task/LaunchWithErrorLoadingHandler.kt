/*
 * Declares an error handler lambda that accepts any Throwable and ignores it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

private val LaunchWithErrorLoadingHandler = { _: Throwable -> }
