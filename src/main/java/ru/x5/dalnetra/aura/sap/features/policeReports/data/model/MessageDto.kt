/*
 * Serializable message record with a code, a text and item identifiers carried in one string; all
 * three are required when decoding.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
class MessageDto(
    val code: String,
    val text: String,
    val itemIds: String
)
