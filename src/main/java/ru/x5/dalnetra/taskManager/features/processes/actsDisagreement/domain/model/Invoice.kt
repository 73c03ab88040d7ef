/*
 * Deprecated invoice header holding supplier name, release date text and a numeric sortDate.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

@Deprecated("")
class Invoice(
    val id: Long,
    val number: String,
    val releaseDate: String,
    val sortDate: Long,
    val supplierName: String,
    val positionType: ActPositionType,
)
