/*
 * One displayName and value pair, where only value may be null.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

class ProductCharacteristics(
    val displayName: String,
    val value: String?,
)
