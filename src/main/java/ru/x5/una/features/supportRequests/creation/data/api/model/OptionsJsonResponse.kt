/*
 * Serializable model holding one optional placeholder string, which is null when absent.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class OptionsJsonResponse(
    val placeholder: String? = null,
)
