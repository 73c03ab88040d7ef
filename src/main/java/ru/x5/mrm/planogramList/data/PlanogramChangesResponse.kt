/*
 * Holds counts of PLU and facing changes in a planogram, split into in, out, moved and
 * face-changed, read from snake_case JSON keys.
 */
package ru.x5.mrm.planogramList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each count accepts JSON null, but with default Json settings an absent key still throws, since
 * no field has a default.
 */
@Serializable
class PlanogramChangesResponse(
	@SerialName("plu_in_count")
	val pluInCount: Int?,
	@SerialName("plu_out_count")
	val pluOutCount: Int?,
	@SerialName("facing_in_count")
	val facingInCount: Int?,
	@SerialName("facing_out_count")
	val facingOutCount: Int?,
	@SerialName("plu_moved_count")
	val pluMovedCount: Int?,
	@SerialName("facing_moved_count")
	val facingMovedCount: Int?,
	@SerialName("plu_face_changed_count")
	val pluFaceChangedCount: Int?,
	@SerialName("facing_face_changed_count")
	val facingFaceChangedCount: Int?,
)
