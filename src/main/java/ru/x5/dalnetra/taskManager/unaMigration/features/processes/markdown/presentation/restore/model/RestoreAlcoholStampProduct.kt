/*
 * Holds product details for alcohol stamp restoring, with every field allowed to be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model

internal data class RestoreAlcoholStampProduct(
    val plu: String?,
    val name: String?,
    val categoryName: String?,
    val photoUrl: String?
)
