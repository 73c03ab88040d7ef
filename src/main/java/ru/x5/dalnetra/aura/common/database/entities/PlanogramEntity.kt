/*
 * Holds one planogram list row; categories is a list of integer ids, and both timestamps are
 * nullable strings.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
class PlanogramEntity(
    val id: String,
    val number: Int,
    val name: String,
    val itemCount: Int,
    val categories: List<Int>,
    val updatedAt: String?,
    val completedAt: String?,
)
