/*
 * Pairs an option value with its display text, which may simply repeat the value.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model

data class UiSupportRequestOption(
    val value: String,
    val text: String
)
