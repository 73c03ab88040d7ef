/*
 * JSON wrapper pairing a count with a list of decoded org units.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class OrgUnitTotalResponse(
    val count: Int,
    val results: List<OrgUnitResponse>
)
