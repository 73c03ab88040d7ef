/*
 * Holds the external-system identifier that the token-exchange request puts into its path.
 */
@file:JvmName("ExternalSystemsApiKt")

package ru.x5.dalnetra.aura.features.asuz.data.api

internal const val EXTERNAL_SYSTEM_ASUZ = "asuz"
