/*
 * Pairs a numeric department id with its display name.
 */
package ru.x5.dalnetra.features.settings.domain.model

data class UnaMigrationDepartment(
    val id: Int,
    val name: String,
)
