/*
 * Two-argument callback that takes new and old configuration values and does nothing with them.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

class ConfigurationChangeIgnorer : (
    Any?,
    Any?
) -> Unit {

    override fun invoke(
        newConfiguration: Any?,
        oldConfiguration: Any?
    ) = Unit
}
