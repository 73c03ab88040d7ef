/*
 * Holds an assignee's first, last and middle names read from snake_case JSON keys; a missing name
 * key makes decoding throw.
 */
package ru.x5.mrm.planogramList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PlanogramAsigneeResponse(
	@SerialName("first_name")
	val firstName: String,

	@SerialName("last_name")
	val lastName: String,

	@SerialName("middle_name")
	val middleName: String
)
