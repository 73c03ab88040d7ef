/*
 * No-argument function that forwards every call to hideDialog on the
 * DefaultPriceCheckTaskComponent given as receiver.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowWriteInvalidRequestDialogHideDialog1(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, DefaultPriceCheckTaskComponent::class.java, "hideDialog", "hideDialog()V", 0),
    () -> Unit {

    /**
     * The receiver passed at construction must be the component for this cast to succeed.
     */
    override fun invoke() {
        (this.receiver as DefaultPriceCheckTaskComponent).hideDialog()
    }
}
