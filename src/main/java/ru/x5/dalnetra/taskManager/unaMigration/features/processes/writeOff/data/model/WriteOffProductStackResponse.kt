/*
 * Serializable holder of two date strings, a flag and a quantity; every field defaults to null, so
 * keys missing from the input decode without error.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffProductStackResponse (
    val productionDate: String? = null,
    val expirationDate: String? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null,
)
