/*
 * Holds a sapId, a nullable name and a hasNotProcessed flag.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

class Store(
    val sapId: String,
    val name: String?,
    val hasNotProcessed: Boolean,
)
