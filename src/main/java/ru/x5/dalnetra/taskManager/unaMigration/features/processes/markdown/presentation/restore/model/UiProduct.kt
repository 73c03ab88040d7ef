/*
 * Holds product display data where plu is required and the other fields may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model

data class UiProduct(
    val plu: String,
    val name: String?,
    val categoryName: String?,
    val photoUrl: String?
)
