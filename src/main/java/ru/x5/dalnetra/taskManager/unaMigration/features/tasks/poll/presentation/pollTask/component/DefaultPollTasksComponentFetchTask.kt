/*
 * Exposes fetchTask as a function value for callers that expect a callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

val DefaultPollTasksComponent.fetchTaskReference: () -> Unit
    get() = ::fetchTask
