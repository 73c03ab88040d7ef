/*
 * Deserializes a JSON object whose string "value" field is exposed as id.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateSupportAppealResponse(@SerialName("value") val id: String)
