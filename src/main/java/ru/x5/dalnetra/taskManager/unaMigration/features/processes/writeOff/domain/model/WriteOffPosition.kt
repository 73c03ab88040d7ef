/*
 * Carries one written-off position; every field is required, with quantity as Float and the date
 * and codes as strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

@Deprecated("")
class WriteOffPosition(
    val plu: String,
    val quantity: Float,
    val defect: String,
    val datamatrix: String,
    val shelfLifeDate: String
)
