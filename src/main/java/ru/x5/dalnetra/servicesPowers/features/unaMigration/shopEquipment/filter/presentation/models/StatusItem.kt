/*
 * Pairs a status id and name with a flag marking it active.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.models

data class StatusItem(
    val id: Int,
    val name: String,
    val active: Boolean,
)
