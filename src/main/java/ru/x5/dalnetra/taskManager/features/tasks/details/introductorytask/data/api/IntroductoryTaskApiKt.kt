/*
 * Holds a random-UUID task id generator and private constants for the read-tasks path and a form
 * key.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api

import kotlin.uuid.Uuid

fun generateTestIntroductoryTaskId(): String {
    return Uuid.random().toString()
}

private const val READ_TASKS_PATH = "aura-read-tasks/api/v1/mobile/read-tasks"

private const val FILE_KEY = "file"
