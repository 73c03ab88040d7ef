/*
 * Contract for a component that accepts navigation routes of one UiRoute subtype.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen

interface UiRouteComponent<Route : UiRoute> {
    fun route(route: Route)
}
