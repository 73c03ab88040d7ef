/*
 * Serializable request body that records one article's quantity, with its scan and production
 * timestamps, in a manufactory's journal.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Default origin, sent unless the caller passes another value.
 */
private const val ORIGIN_MRM = "MRM"

@Serializable
internal class ManufactureAddRowToJournalRequest(
    val manufactoryId: Int,
    val article: String,
    val quantity: Float,
    val scanDateTime: String,
    val productionDateTime: String,
    val origin: String = ORIGIN_MRM
)
