/*
 * Serializable request body carrying an announcement id, a session id and nested client
 * verification info.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentVerificationRequest(
    val clientVerificationInfo: VerificationInfo,
    val announcementId: String,
    val sessionId: String
) {
    /**
     * Serialized as the nested clientVerificationInfo object; date may be null.
     */
    @Serializable
    data class VerificationInfo(
        val year: String,
        val date: String?
    )
}
