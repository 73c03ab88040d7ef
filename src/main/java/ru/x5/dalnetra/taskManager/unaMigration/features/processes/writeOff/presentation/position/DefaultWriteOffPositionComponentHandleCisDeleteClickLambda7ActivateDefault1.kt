/*
 * Wraps one configuration value; invoke ignores its argument and returns that value unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

class DefaultWriteOffPositionComponentHandleCisDeleteClickLambda7ActivateDefault1(private val configuration: Any?) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return configuration
    }
}
