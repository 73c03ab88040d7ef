/*
 * Exception type with no message or cause; it adds no members to Exception.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.exception

class TaskInfoException: Exception()
