package ru.x5.dalnetra.features.fivePost.receiveBags.domain.model

/**
 * The server's message after a bag is accepted.
 */
data class AcceptBagResult(
    val message: String
)
