/*
 * Sealed marker type for task-card actions such as scan requests and scanner results.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

sealed interface DigitalCoreTaskCardAction
