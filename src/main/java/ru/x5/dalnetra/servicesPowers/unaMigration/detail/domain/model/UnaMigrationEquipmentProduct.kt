/*
 * Holds a product's id, name, PLU code and a photo, which may be null.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model

data class UnaMigrationEquipmentProduct(
    val id: String,
    val name: String,
    val plu: String,
    val photo: String?,
)
