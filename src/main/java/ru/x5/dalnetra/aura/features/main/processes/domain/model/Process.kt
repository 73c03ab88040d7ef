/*
 * Holds one process: its name, type, optional primary order and notification flag.
 */
package ru.x5.dalnetra.aura.features.main.processes.domain.model

data class Process(
    val name: String,
    val type: ProcessType,
    val primaryOrder: Int?,
    val hasNotification: Boolean,
)
