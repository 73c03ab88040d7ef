/*
 * Function object that ignores its argument and returns the configuration given at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Every call returns the same stored reference, including null when null was passed in.
 */
class DefaultWriteOffPositionComponentHandleAddManuallyClickActivateDefault1(private val configuration: Any?) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return configuration
    }
}
