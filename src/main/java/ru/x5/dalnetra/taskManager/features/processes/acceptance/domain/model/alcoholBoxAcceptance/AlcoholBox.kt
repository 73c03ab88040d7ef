/*
 * Immutable value holding one box's acceptance counts, its stamp strings and two nullable text
 * fields.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholBoxAcceptance

/**
 * Data class, so equality and hashCode use all eight constructor properties.
 */
data class AlcoholBox(
    val name: String,
    val plu: String,
    val successCount: Int,
    val requireCount: Int,
    val stamps: List<String>,
    val isBoxVirtual: Boolean,
    val checkStatus: String?,
    val pluInBox: String?
)
