/*
 * Serializable supplier record with a nullable name and a raw type code string.
 */
package ru.x5.aura.mgk.features.movementsparticipants.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SupplierResponse(
	val id: String,
	val name: String?,
	val type: String,
)
