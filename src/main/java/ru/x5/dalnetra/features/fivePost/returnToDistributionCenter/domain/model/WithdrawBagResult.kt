/*
 * Carries the optional message given back after a bag withdrawal.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

data class WithdrawBagResult(
    val message: String?,
)
