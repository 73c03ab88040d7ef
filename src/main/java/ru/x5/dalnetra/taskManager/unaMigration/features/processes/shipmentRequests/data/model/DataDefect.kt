/*
 * Immutable data record pairing a required code with an optional description that defaults to
 * null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model

@Deprecated("")
data class DataDefect(
    val code: String,
    val description: String? = null,
)
