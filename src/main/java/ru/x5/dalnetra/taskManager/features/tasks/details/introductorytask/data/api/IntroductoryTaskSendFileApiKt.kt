/*
 * Form field names used by the multipart file-sending request.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api

internal const val CORRELATION_ID_KEY = "correlation_id"

internal const val FILE_TYPE_KEY = "file_type"

internal const val FILES_KEY = "files[]"
