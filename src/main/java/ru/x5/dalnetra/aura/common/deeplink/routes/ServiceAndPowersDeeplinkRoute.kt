/*
 * Sealed marker interface that groups service-and-powers routes under DeeplinkRoute.
 */
package ru.x5.dalnetra.aura.common.deeplink.routes

import kotlinx.serialization.Serializable

@Serializable
sealed interface ServiceAndPowersDeeplinkRoute : DeeplinkRoute
