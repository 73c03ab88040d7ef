/*
 * Serializable request with a locked flag and device id and type strings.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model.encashment

import kotlinx.serialization.Serializable

@Serializable
data class CreateEncashmentRequest(
    val locked: Boolean,
    val deviceId: String,
    val deviceType: String,
)
