/*
 * Serializable stamp string with a mutable forDeletion flag that defaults to false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class AlcoholStampData(
    val value: String,
    var forDeletion: Boolean = false
)
