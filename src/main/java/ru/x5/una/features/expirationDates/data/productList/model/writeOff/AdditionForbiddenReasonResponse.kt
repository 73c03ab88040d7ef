/*
 * Serializable holder for one optional description, left null when the key is absent.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class AdditionForbiddenReasonResponse(
    val description: String? = null
)
