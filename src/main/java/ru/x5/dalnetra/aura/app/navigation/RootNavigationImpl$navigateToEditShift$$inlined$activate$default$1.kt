/*
 * Ignores the value passed in and returns the configuration it was built with.
 */
package ru.x5.dalnetra.aura.app.navigation

class `RootNavigationImpl$navigateToEditShift$$inlined$activate$default$1`(
    private val configuration: Any?
) : (Any?) -> Any? {
    override fun invoke(current: Any?): Any? {
        return configuration
    }
}
