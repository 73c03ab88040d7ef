/*
 * Serializable request body whose single status field defaults to "DEL".
 */
package ru.x5.mrm.actsDisagreement.data.request

import kotlinx.serialization.Serializable

@Serializable
class ActDisagreementDeleteRequest(
    val status: String = "DEL",
)
