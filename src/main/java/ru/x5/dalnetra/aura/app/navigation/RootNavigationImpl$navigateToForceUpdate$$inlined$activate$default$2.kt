/*
 * Accepts two values, previous and current, and runs no code for either.
 */
package ru.x5.dalnetra.aura.app.navigation

class `RootNavigationImpl$navigateToForceUpdate$$inlined$activate$default$2` :
    (Any?, Any?) -> Unit {
    override fun invoke(
        previous: Any?,
        current: Any?
    ) {
        /* no op */
    }
}
