/*
 * Serializable product data for alcohol stamp restoring that requires plu, while name, category
 * and photo may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model

import kotlinx.serialization.Serializable

@Serializable
class UiRestoreAlcoholStampData(
    val plu: String,
    val name: String?,
    val categoryName: String?,
    val photoUrl: String?
)
