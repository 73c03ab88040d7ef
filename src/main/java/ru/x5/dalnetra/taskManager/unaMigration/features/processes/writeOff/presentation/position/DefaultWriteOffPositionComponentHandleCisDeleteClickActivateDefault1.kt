/*
 * Holds one configuration value and hands it back from invoke, whatever argument arrives.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * A null configuration is returned as null; the argument never changes the result.
 */
class DefaultWriteOffPositionComponentHandleCisDeleteClickActivateDefault1(private val configuration: Any?) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return configuration
    }
}
