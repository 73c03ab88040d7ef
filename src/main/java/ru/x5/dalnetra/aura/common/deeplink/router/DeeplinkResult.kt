/*
 * Holds a router's outcome: a recognised route marked Available or Unavailable, or NotMatched when
 * no route fits.
 */
package ru.x5.dalnetra.aura.common.deeplink.router

import ru.x5.dalnetra.aura.common.deeplink.routes.DeeplinkRoute

sealed interface DeeplinkResult<out T : DeeplinkRoute> {
    /**
     * Маршрут распознан.
     */
    sealed interface Resolved<out R : DeeplinkRoute> : DeeplinkResult<R> {
        /**
         * Both resolved variants share this, so callers can read the route without first checking
         * availability.
         */
        val route: R

        data class Available<out R : DeeplinkRoute>(
            override val route: R,
        ) : Resolved<R>

        data class Unavailable<out R : DeeplinkRoute>(
            override val route: R,
        ) : Resolved<R>
    }

    /**
     * Маршрут не совпал ни с одним известным маршрутом.
     */
    data object NotMatched : DeeplinkResult<Nothing>
}
