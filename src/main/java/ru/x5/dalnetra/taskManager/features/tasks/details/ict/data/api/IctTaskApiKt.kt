/*
 * Produces a fresh random UUID string for use as a test ICT task id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

private const val FILE_KEY = "file"

@OptIn(ExperimentalUuidApi::class)
fun generateTestIctTaskId(): String = Uuid.random().toString()
