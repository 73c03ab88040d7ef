/*
 * Decodes an optional placeholder string, which stays null when the key is absent.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.Serializable

@Serializable
class OptionsJsonResponse(
    val placeholder: String? = null
)
