/*
 * Pairs a count with a list of decoded organizational units from one response.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class OrgUnitTotalResponse(
  val count: Int,
  val results: List<OrgUnitResponse>,
)
