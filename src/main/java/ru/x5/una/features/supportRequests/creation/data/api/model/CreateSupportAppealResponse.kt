/*
 * Serializable response from appeal creation; the JSON value field becomes the appeal id, kept as
 * a string.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateSupportAppealResponse(@SerialName("value") val id: String)
