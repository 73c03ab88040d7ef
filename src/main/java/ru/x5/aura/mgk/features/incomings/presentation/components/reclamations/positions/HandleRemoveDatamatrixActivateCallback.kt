/*
 * A two-argument completion callback that takes new and old configurations, ignores both and
 * performs no action.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

class HandleRemoveDatamatrixActivateCallback : (Any?, Any?) -> Unit {
    /**
     * The first argument is passed as the new configuration and the second as the old.
     */
    override fun invoke(value: Any?, other: Any?) {
        handle(newConfiguration = value, oldConfiguration = other)
    }

    // Completion callback without any action.
    private fun handle(
        newConfiguration: Any?,
        oldConfiguration: Any?,
    ) = Unit
}
