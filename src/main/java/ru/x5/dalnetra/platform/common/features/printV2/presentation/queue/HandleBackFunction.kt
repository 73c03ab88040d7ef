/*
 * Zero-argument action that passes a back press to the queue component's handleBack.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

internal class HandleBackFunction(private val component: DefaultPrintQueueComponent) :
    Function0<Unit> {
    override fun invoke() {
        component.handleBack()
    }
}
