/*
 * Zero-argument action that makes the queue component finish if its queue has become empty.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

internal class FinishIfEmptyAction4(
    private val component: DefaultPrintQueueComponent
) : Function0<Unit> {
    override fun invoke() {
        component.finishIfQueueIsEmpty()
    }
}
