/*
 * Holds a counting's id, number and description.
 */
package ru.x5.mrm.inventory.full.data.repository.detail.model

data class DataCounting(
    val id: Long,
    val number: String,
    val description: String
)
