/*
 * Pairs a veterinary risk category's number and type, both required non-null strings.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

data class DataVeterinaryRiskCategory(
    val number: String,
    val type: String
)
