/*
 * Holds one full inventory for the repository layer with parsed date-times. Every field except id,
 * statusDescription and positionCount may be null.
 */
package ru.x5.mrm.inventory.full.data.repository.list.model

import java.time.LocalDateTime

data class DataFullInventory(
    val id: Long,
    val docNumber: String?,
    val name: String?,
    val statusDescription: String,
    val creationDateTime: LocalDateTime?,
    val dueDateTime: LocalDateTime?,
    val startDateTime: LocalDateTime?,
    val releaseDateTime: LocalDateTime?,
    val affordances: List<String>?,
    val positionCount: Long
)
