/*
 * Bound zero-argument function that calls hideDialog on its DefaultPriceCheckTaskComponent
 * receiver each time it runs.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowWriteForbiddenDialogHideDialog1(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, DefaultPriceCheckTaskComponent::class.java, "hideDialog", "hideDialog()V", 0),
    () -> Unit {

    /**
     * Requires the receiver to be a DefaultPriceCheckTaskComponent, or this cast throws
     * ClassCastException.
     */
    override fun invoke() {
        (this.receiver as DefaultPriceCheckTaskComponent).hideDialog()
    }
}
