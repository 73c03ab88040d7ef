/*
 * Domain model of one equipment control check: its time, result, photo URLs and optional comment.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model

import kotlinx.datetime.LocalDateTime

data class UnaMigrationEquipmentControl(
    val id: String,
    val date: LocalDateTime,
    val photos: List<String>,
    val result: UnaMigrationEquipmentControlResultType,
    val comment: String?,
)
