/*
 * Zero-argument function bound to a DefaultPriceCheckTaskComponent; calling it hides that
 * component's snackbar.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandlePrintOutcome2HideSnackbar(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, DefaultPriceCheckTaskComponent::class.java, "hideSnackbar", "hideSnackbar()V", 0),
    () -> Unit {

    /**
     * The receiver given at construction must be the component, or this cast throws
     * ClassCastException.
     */
    override fun invoke() {
        (this.receiver as DefaultPriceCheckTaskComponent).hideSnackbar()
    }
}
