/*
 * Joins a prefix, an operation id (a fresh random UUID unless given) and an optional extension
 * into a file name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.utils

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
fun buildTempFileName(prefix: String, extension: String, operationId: String = Uuid.random().toString()): String {
    // An empty extension drops the dot: prefix "tmp_" and id "42" give "tmp_42", not "tmp_42.".
    return if (extension.isEmpty()) "${prefix}${operationId}" else "${prefix}${operationId}.${extension}"
}
