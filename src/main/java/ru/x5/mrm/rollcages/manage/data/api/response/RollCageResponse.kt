/*
 * Holds one roll cage decoded from JSON by kotlinx.serialization, with its item list; the keys
 * "category3" and "department_id" fill ui3 and departmentId.
 */
package ru.x5.mrm.rollcages.manage.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RollCageResponse(
    val id: String,
    val number: String?,
    @SerialName("category3")
    val ui3: String?,
    @SerialName("department_id")
    val departmentId: Int?,
    val status: String,
    val items: List<RollCageItemResponse>,
)
