package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

/**
 * The server's message for this step, shown to the user.
 */
data class BagOpenCheckResult(
    val message: String,
)
