/*
 * Zero-argument action that asks the queue component to finish when the queue holds nothing.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

internal class FinishIfEmptyAction2(
    private val component: DefaultPrintQueueComponent
) : Function0<Unit> {
    override fun invoke() {
        component.finishIfQueueIsEmpty()
    }
}
