/*
 * Holds one store record decoded by kotlinx.serialization, mapping its snake_case JSON keys to
 * Kotlin properties.
 */
package ru.x5.mrm.home.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Email and both phone numbers are nullable, so a JSON null is accepted for them.
 */
@Serializable
class StoreResponse(
        val id : Long,
        @SerialName("sap_id")
        val sapId : String,
        val name : String,
        val address : String,
        val email : String?,
        @SerialName("phone_num")
        val phoneNum : String?,
        @SerialName("phone_num_add")
        val phoneNumAdd : String?,
)
