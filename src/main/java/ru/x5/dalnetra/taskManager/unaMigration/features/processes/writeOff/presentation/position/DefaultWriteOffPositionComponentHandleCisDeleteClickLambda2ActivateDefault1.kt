/*
 * Constant function object that returns its constructor's configuration for any input, null
 * included.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

class DefaultWriteOffPositionComponentHandleCisDeleteClickLambda2ActivateDefault1(private val configuration: Any?) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return configuration
    }
}
