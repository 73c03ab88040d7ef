/*
 * Wraps a fixed value as a one-argument function that ignores its argument and returns that value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

private class ConfigurationProvider(private val configuration: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?) = configuration
}
