/*
 * Serializable notification carried by each marking check item response, whose text may be absent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class CheckMarkNotification(
    val type: String,
    val header: String,
    val text: String?
)
