/*
 * Holds one write-off position's fields, all required and non-null; as a plain class, instances
 * compare by reference.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

class WriteOffPosition(
    val plu: String,
    val quantity: Float,
    val defect: String,
    val datamatrix: String,
    val shelfLifeDate: String
)
