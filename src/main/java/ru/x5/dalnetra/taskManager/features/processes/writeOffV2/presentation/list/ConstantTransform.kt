/*
 * Function object that ignores its argument and always returns the value it was given at
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

private class ConstantTransform(
    private val configuration: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return configuration
    }
}
