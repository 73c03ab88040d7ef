/*
 * Slot transform that returns the stored configuration whatever is current, so navigating with it
 * shows that configuration even in an empty slot.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

class
EditNameActivateTransform<C : Any>(
    private val configuration: C
) : (C?) -> C? {
    override fun invoke(current: C?): C? = configuration
}
