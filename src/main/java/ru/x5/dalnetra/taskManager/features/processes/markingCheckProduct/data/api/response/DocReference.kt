/*
 * Serializable pair of two strings, both required when decoded, since neither has a default.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class DocReference(
    val name: String,
    val value: String,
)
