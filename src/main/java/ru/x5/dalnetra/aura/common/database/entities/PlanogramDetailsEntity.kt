/*
 * Holds a planogram task's details: its two task timestamps, counts of PLUs and facings brought
 * in, taken out, moved and face-changed, and the assignee's full name.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

@Deprecated("")
class PlanogramDetailsEntity(
    val id: String,
    val planogramId: Int,
    val name: String,
    val taskUpdatedAt: LocalDateTime?,
    val taskCompletedAt: LocalDateTime?,
    val pluInCount: Int?,
    val pluOutCount: Int?,
    val facingInCount: Int?,
    val facingOutCount: Int?,
    val pluMovedCount: Int?,
    val facingMovedCount: Int?,
    val pluFaceChangedCount: Int?,
    val facingFaceChangedCount: Int?,
    val assigneeFirstName: String,
    val assigneeLastName: String,
    val assigneeMiddleName: String,
)
