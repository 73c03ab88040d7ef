/*
 * Holds the optional message from a withdraw-bag check.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

data class CheckWithdrawBagResult(
    val message: String?
)
