/*
 * Closed set of serializable demo destinations, each a stateless singleton object.
 */
package ru.x5.dalnetra.aura.common.navigation.demo

import kotlinx.serialization.Serializable

@Serializable
sealed interface DemoRoute {

    @Serializable
    data object Initial : DemoRoute

    @Serializable
    data object Home : DemoRoute
}
