/*
 * Immutable invoice record that kotlinx can serialize; sortDate is a number kept apart from the
 * text releaseDate, and positionType may be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UnaMigrationInvoice(
    val id: Long,
    val number: String,
    val releaseDate: String,
    val sortDate: Long,
    val supplierName: String,
    val positionType: String?
)
