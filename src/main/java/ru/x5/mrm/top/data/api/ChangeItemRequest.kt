/*
 * Serializable request with a nullable id and nullable flag serialized under the key absent_in_gk.
 */
package ru.x5.mrm.top.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeItemRequest(val id: String?, @SerialName("absent_in_gk") val absentInGk: Boolean?)
