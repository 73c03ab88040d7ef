/*
 * Serializable request body carrying only the target printer's name.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PrintRequest(
    val printerName: String,
)
