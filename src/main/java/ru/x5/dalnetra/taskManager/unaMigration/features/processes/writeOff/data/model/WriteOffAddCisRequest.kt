/*
 * Serializable request adding a datamatrix code to an article; both dates are nullable, defect is
 * not.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffAddCisRequest(
    val datamatrix: String,
    val article: String,
    val expirationDate: String?,
    val productionDate: String?,
    val defect: String,
)
