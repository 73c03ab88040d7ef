/*
 * Serializable PATCH body that sends only the roll cage's new status string.
 */
package ru.x5.mrm.rollcages.manage.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class UpdateRollCageRequest(
    val status: String,
)
