/*
 * Back-navigation callback that sends the component a Back route only when the old configuration
 * is null.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

internal class BackCallbackLambda0Dismiss2(
    private val component: DefaultWebPortalComponent
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, oldConfiguration: Any?) {
        // A non-null old configuration means a child was shown, so no Back route is sent.
        if (oldConfiguration == null) {
            component.route(WebPortalComponent.Route.Back)
        }
    }

}
