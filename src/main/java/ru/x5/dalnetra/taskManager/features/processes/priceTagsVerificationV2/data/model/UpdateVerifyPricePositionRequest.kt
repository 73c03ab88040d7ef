/*
 * Serializable body holding three optional fields, each null unless set: verification status,
 * layout size and print copies count.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class UpdateVerifyPricePositionRequest(
    val verificationStatus: String? = null,
    val layoutSize: String? = null,
    val printCopiesCount: Int? = null,
)
