/*
 * Zero-argument function bound to a DefaultPriceCheckTaskComponent that hides its snackbar
 * whenever it is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnExceptionHideSnackbar(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, DefaultPriceCheckTaskComponent::class.java, "hideSnackbar", "hideSnackbar()V", 0),
    () -> Unit {

    /**
     * Works only when the receiver is the component; otherwise this cast throws
     * ClassCastException.
     */
    override fun invoke() {
        (this.receiver as DefaultPriceCheckTaskComponent).hideSnackbar()
    }
}
