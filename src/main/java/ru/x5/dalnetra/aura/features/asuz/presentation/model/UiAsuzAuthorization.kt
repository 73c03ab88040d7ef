/*
 * Groups the access and refresh tokens with a domain and path string for the presentation layer.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.model

data class UiAsuzAuthorization(
    val accessToken: String,
    val refreshToken: String,
    val domain: String,
    val path: String
)
