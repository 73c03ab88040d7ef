/*
 * Accepts a configuration and its old value and ignores both.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

class SortSlotDismissConfigurationHandler : (
    Any?,
    Any?
) -> Unit {
    override fun invoke(configuration: Any?, oldConfiguration: Any?) = Unit
}
