package ru.x5.dalnetra.features.fivePost.receiveBags.domain.model

/**
 * The server's message from the lost-bag check.
 */
data class BagLostCheckResult(
    val message: String
)
