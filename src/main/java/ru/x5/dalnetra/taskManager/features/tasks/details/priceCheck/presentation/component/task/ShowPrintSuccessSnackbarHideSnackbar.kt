/*
 * Function object with no arguments that hides the snackbar of its bound
 * DefaultPriceCheckTaskComponent when invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowPrintSuccessSnackbarHideSnackbar(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, DefaultPriceCheckTaskComponent::class.java, "hideSnackbar", "hideSnackbar()V", 0),
    () -> Unit {

    /**
     * Each call casts the stored receiver back to the component before delegating to hideSnackbar.
     */
    override fun invoke() {
        (this.receiver as DefaultPriceCheckTaskComponent).hideSnackbar()
    }
}
