package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

/**
 * Fixed string key; renaming it changes the key every user sees.
 */
private const val KEY_TASK_INFO_BLOCK = "taskInfoBlock"
