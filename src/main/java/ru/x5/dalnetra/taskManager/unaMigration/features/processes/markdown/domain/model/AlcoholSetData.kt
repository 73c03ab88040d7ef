/*
 * Serializable set of stamps, each a distinct data value, with a mutable forDeletion flag that
 * defaults to false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class AlcoholSetData(
    val alcoholStamps: Set<AlcoholStampData>,
    var forDeletion: Boolean = false
)
