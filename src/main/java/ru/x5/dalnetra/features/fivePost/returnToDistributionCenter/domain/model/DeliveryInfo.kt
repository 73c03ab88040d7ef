/*
 * Pairs an optional delivery message with a flag for whether confirmation is needed.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

data class DeliveryInfo(
    val message: String?,
    val needConfirm: Boolean
)
