/*
 * Holds a counting area's id, number and description for the repository layer.
 */
package ru.x5.mrm.inventory.full.data.repository.list.model

data class DataCountingArea(
    val id: Long,
    val number: String,
    val description: String
)
