/*
 * Serializable screen data where only documentNumber is required; ttn, supplierName and
 * deliveryDate default to null, so they may be left out.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
data class InnerMarkingPositionListScreenData(
    val documentNumber: String,
    val ttn: String? = null,
    val supplierName: String? = null,
    val deliveryDate: LocalDateTime? = null,
)
