/*
 * Shared function object that ignores its argument and always returns null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

private object NullStateTransform : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return null
    }
}
