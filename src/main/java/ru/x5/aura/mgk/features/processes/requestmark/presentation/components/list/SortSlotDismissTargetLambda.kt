/*
 * Stateless function object that maps every input, including null, to null.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

object SortSlotDismissTargetLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
