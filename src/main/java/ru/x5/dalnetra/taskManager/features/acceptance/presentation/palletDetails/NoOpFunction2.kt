/*
 * Two-argument function that accepts any values and does nothing, returning Unit.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

class NoOpFunction2 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = onInvoke(p1, p2)

    fun onInvoke(p1: Any?, p2: Any?) = Unit
}
