/*
 * Function that ignores its argument and always returns the configuration it was built with.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

class ConstantFunction1(private val configuration: Any) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = configuration
}
