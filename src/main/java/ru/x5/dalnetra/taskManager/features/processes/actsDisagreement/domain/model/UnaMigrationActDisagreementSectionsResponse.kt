/*
 * Holds per-section disagreement counts for quality, quantity and shelf life.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

data class UnaMigrationActDisagreementSectionsResponse(
    val qualityCount: Int,
    val quantityCount: Int,
    val shelfLifeCount: Int,
)
