/*
 * Catalog category with an id, a name and a nullable photo string.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

data class Category(
    val id: String,
    val name: String,
    val photo: String?,
)
