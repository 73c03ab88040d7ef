/*
 * Serializable status carrying a code and comment, each allowed to be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class AmcStatus(
    val code: String?,
    val comment: String?
)
