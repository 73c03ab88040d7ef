/*
 * Carries a single optional message, and null is allowed as a value.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.model

data class CheckCargoPackingInfo (
    val message: String?
)
