/*
 * Pair of optional photo references, a thumbnail and a full-size one, both null by default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

data class UnaMigrationPhotos(
    val thumbnail: String? = null,
    val fullSize: String? = null
)
