/*
 * Sealed subtype of DeeplinkRoute with no members; it only groups routes under one serializable
 * type.
 */
package ru.x5.dalnetra.aura.common.deeplink.routes

import kotlinx.serialization.Serializable

@Serializable
sealed interface MgkDeeplinkRoute : DeeplinkRoute
