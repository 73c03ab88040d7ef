/*
 * A step's title text with an optional color type, null by default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

@Deprecated("")
data class Step(
    val title: String,

    val titleColorType: Int? = null
)
