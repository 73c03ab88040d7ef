/*
 * Declares the serializable server reply to a bag withdrawal, holding an optional message.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawBagResponse(val message: String?)
