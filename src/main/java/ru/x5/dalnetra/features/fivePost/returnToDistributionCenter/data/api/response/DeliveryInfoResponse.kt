/*
 * Kotlinx-serializable response holding a nullable message and a required needConfirm flag.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.Serializable

@Serializable
internal data class DeliveryInfoResponse(
    val message: String?,
    val needConfirm: Boolean
)
