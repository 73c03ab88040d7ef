/*
 * Domain model of one equipment detail; state and category stay non-null because the entity mapper
 * substitutes PLANNED and an empty string.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model

import kotlinx.datetime.LocalDateTime

data class UnaMigrationEquipmentDetail(
    val id: String,
    val name: String,
    val photo: String?,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val supplierName: String?,
    val state: UnaMigrationEquipmentDetailStateType,
    val category: String,
    val type: String,
    val postAction: String,
)
