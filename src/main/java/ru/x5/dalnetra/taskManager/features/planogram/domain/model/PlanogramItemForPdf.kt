package ru.x5.dalnetra.taskManager.features.planogram.domain.model

/**
 * A planogram of the product's merch group whose PDF schemogram can be downloaded by [id].
 */
data class PlanogramItemForPdf(
    val id: String,
    val name: String,
)
