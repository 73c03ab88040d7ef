/*
 * A function object that ignores its argument and always returns the configuration captured at
 * construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

internal class NameEditActivateConfigurationFunction(
    private val configuration: Any
) : (Any?) -> Any {
    override fun invoke(p1: Any?) = configuration
}
