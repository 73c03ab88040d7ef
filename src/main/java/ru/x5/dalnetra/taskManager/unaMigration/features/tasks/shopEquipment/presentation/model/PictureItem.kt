/*
 * Deprecated image entry: a file path plus an edit flag that defaults to true.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model

@Deprecated("")
public data class PictureItem(
    val path: String,
    val isEdit: Boolean = true,
)
