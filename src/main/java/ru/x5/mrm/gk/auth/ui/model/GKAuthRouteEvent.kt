/*
 * Navigation events from the auth screen; Finish carries no data.
 */
package ru.x5.mrm.gk.auth.ui.model

sealed class GKAuthRouteEvent {
    object Finish : GKAuthRouteEvent()
}
