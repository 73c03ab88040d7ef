/*
 * Two-argument callback that takes a configuration and its previous value and does nothing.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

class SortSlotDismissConfigurationAction : (
    Any?,
    Any?
) -> Unit {
    override fun invoke(
        configuration: Any?,
        oldConfiguration: Any?
    ) = Unit
}
