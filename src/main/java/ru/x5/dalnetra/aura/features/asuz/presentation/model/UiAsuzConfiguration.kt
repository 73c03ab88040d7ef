/*
 * Pairs the starting URL with its authorization data for the presentation layer.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.model

data class UiAsuzConfiguration(
    val asuzInitialUrl: String,
    val authorization: UiAsuzAuthorization
)
