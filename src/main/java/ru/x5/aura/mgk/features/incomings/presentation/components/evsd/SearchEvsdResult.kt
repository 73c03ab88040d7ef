/*
 * Holds one EVSD search outcome as a serializable value: the receipt and position searched, plus
 * the certificates found, empty when none are given.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.evsd

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.EvsdCertificate

@Serializable
data class SearchEvsdResult(
    val receiptId: Long,
    val positionId: String,
    val certificates: List<EvsdCertificate> = emptyList()
)
