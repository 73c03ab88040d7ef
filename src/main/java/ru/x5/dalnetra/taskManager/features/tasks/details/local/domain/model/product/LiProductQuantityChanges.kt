/*
 * Carries one product's counted units and packs, with the client-side update time; packs default
 * to null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product

import kotlinx.datetime.LocalDateTime

data class LiProductQuantityChanges(
    val productId: String,
    val countedQuantityUnits: Double?,
    val updatedInClientAt: LocalDateTime,
    val countedQuantityPacks: Int? = null
)
