/*
 * Zero-argument action that asks the queue component to finish if its queue is empty.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

internal class FinishIfEmptyAction1(
    private val component: DefaultPrintQueueComponent
) : Function0<Unit> {
    override fun invoke() {
        component.finishIfQueueIsEmpty()
    }
}
