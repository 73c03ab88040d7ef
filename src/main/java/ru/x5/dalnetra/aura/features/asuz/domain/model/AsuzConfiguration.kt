/*
 * The ASUZ URL, its parsed host and path, and exchanged tokens.
 */
package ru.x5.dalnetra.aura.features.asuz.domain.model

data class AsuzConfiguration(
    val url: String,
    val host: String,
    val path: String,
    val accessToken: String,
    val refreshToken: String,
)
