/*
 * Slot transform that ignores the current value and always returns the configuration it was built
 * with.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

class SortClickActivateTransform<C : Any>(
    private val configuration: C
) : (C?) -> C? {
    override fun invoke(current: C?): C? = configuration
}
