/*
 * Returns the same stored configuration for every call, ignoring the state it is given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

private class EnterManuallyConfigurationProvider(
    private val configuration: Any
) : (Any) -> Any {
    override fun invoke(state: Any): Any = configuration
}
