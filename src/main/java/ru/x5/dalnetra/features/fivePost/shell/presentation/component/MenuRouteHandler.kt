/*
 * Adapter that turns a route callback from the menu component into a call to onMenuRoute on the
 * root component, passing the route unchanged.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

internal class MenuRouteHandler(
    private val rootComponent: DefaultFivePostRootComponent
) : (UnaMigrationFivePostMenuComponent.Route) -> Unit {
    override fun invoke(route: UnaMigrationFivePostMenuComponent.Route) {
        rootComponent.onMenuRoute(route)
    }
}
