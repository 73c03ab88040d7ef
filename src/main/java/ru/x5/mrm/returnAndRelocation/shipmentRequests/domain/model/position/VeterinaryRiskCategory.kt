package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position

/**
 * Veterinary risk category
 */
data class VeterinaryRiskCategory(
    val number: String,
    val type: String
)
