/*
 * Zero-argument callback that hides the snackbar of the DefaultPriceCheckTaskComponent passed as
 * its receiver.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandlePrintOutcome4HideSnackbar(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, DefaultPriceCheckTaskComponent::class.java, "hideSnackbar", "hideSnackbar()V", 0),
    () -> Unit {

    /**
     * Casting fails with ClassCastException if the receiver is not a
     * DefaultPriceCheckTaskComponent.
     */
    override fun invoke() {
        (this.receiver as DefaultPriceCheckTaskComponent).hideSnackbar()
    }
}
