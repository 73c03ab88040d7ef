/*
 * Serializable notification with a type and a header, plus text that may be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class CheckMarkNotification(
    val type: String,
    val header: String,
    val text: String?
)
