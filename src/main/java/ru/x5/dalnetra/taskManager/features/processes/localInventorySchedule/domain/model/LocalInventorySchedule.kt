/*
 * A single inventory entry returned by the repository. The daily schedule keeps or drops it based
 * on its status and origin.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model

import kotlinx.datetime.LocalDate

data class LocalInventorySchedule(
    val id: String,
    val categoryName: String,
    val status: InventoryStatus,
    val productCount: Int,
    val creationDate: LocalDate,
    val origin: OriginType

    )
