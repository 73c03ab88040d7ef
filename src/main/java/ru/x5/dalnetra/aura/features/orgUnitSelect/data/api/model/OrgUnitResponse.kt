/*
 * Holds one organizational unit decoded from JSON, mapping the wire keys type, ou_source_id,
 * children_count and commercial_network onto differently named properties.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sourceId, extra and commercialNetworkCode accept JSON null; the other fields need non-null
 * values.
 */
@Serializable
data class OrgUnitResponse(
  val id: Long,
  @SerialName("type")
  val level: String,
  val name: String,
  @SerialName("ou_source_id")
  val sourceId: String?,
  @SerialName("children_count")
  val directChildrenCount: Int,
  val extra: Map<String, String>?,
  @SerialName("commercial_network")
  val commercialNetworkCode: String?,
)
