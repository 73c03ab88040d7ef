/*
 * Serializable request body whose only field is a nullable expiration date-time string.
 */
package ru.x5.mrm.gk.model.alcoholStamp

import kotlinx.serialization.Serializable

@Serializable
class AlcoholBoxFinishRequest(val expirationDateTime: String?)
