/*
 * Runs the given retry action at once; because the function is inline, the lambda adds no
 * allocation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

internal inline fun handleOnRetryClick(action: () -> Unit) = action()
