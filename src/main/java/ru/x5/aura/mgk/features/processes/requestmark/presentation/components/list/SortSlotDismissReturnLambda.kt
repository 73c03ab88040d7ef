/*
 * Single function object that returns null for any input value.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

object SortSlotDismissReturnLambda : (Any?) -> Any? {
    override fun invoke(
        value: Any?
    ): Any? = null
}
