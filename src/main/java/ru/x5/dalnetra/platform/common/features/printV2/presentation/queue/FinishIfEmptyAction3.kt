/*
 * Zero-argument action that delegates to the queue component, which finishes only if the queue is
 * empty.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

internal class FinishIfEmptyAction3(
    private val component: DefaultPrintQueueComponent
) : Function0<Unit> {
    override fun invoke() {
        component.finishIfQueueIsEmpty()
    }
}
