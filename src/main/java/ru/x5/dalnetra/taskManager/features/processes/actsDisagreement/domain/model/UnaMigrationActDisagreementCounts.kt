/*
 * Three separate disagreement counts: quality, quantity and shelf life.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

data class UnaMigrationActDisagreementCounts(
    val qualityCount: Int,
    val quantityCount: Int,
    val shelfLifeCount: Int,
)
