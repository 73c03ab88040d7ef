/*
 * Adapts a two-argument dismissal callback into a back route when no previous configuration
 * exists.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

@Suppress("FunctionNaming")
class BackCallbackDismissRoute(
    private val handleRoute: (AsuzScreenComponent.Route) -> Unit,
) : (Any?, Any?) -> Unit {
    /**
     * Only the old configuration is checked; the new one is ignored.
     */
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        // Nothing was dismissed, so leave the screen instead.
        if (oldConfiguration == null) {
            handleRoute(AsuzScreenComponent.Route.Back)
        }
    }
}
