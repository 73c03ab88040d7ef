/*
 * Holds one counting area's id, number and description.
 */
package ru.x5.mrm.inventory.full.domain.list.model

data class CountingArea(
    val id: Long,
    val number: String,
    val description: String,
)
