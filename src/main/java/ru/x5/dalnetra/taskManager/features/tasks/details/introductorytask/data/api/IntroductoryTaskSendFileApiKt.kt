package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api

private const val CORRELATION_ID_KEY = "correlation_id"

private const val FILE_TYPE_KEY = "file_type"

/**
 * The trailing brackets are part of the field name the server reads.
 */
private const val FILES_KEY = "files[]"
