/*
 * Form field names used by sendFile's multipart upload.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api

internal const val CORRELATION_ID_KEY = "correlation_id"

internal const val FILE_TYPE_KEY = "file_type"

internal const val FILES_KEY = "files[]"
