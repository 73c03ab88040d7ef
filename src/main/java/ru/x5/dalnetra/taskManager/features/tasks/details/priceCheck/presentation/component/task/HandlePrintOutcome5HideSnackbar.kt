/*
 * Function object with no arguments that calls hideSnackbar on its bound
 * DefaultPriceCheckTaskComponent receiver.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandlePrintOutcome5HideSnackbar(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, DefaultPriceCheckTaskComponent::class.java, "hideSnackbar", "hideSnackbar()V", 0),
    () -> Unit {

    /**
     * The receiver is cast back to the component on each call; another type throws
     * ClassCastException.
     */
    override fun invoke() {
        (this.receiver as DefaultPriceCheckTaskComponent).hideSnackbar()
    }
}
