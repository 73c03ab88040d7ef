/*
 * Function object bound to a DefaultPriceCheckTaskComponent that hides its dialog when invoked
 * with no arguments.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowWriteInvalidRequestDialogHideDialog2(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, DefaultPriceCheckTaskComponent::class.java, "hideDialog", "hideDialog()V", 0),
    () -> Unit {

    /**
     * A receiver of a different type makes this cast throw ClassCastException.
     */
    override fun invoke() {
        (this.receiver as DefaultPriceCheckTaskComponent).hideDialog()
    }
}
