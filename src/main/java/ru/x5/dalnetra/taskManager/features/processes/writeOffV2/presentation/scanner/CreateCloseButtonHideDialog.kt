/*
 * Wraps a bound call to the scanner component's hideDialog as a no-argument function object.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateCloseButtonHideDialog(receiver: Any?) : FunctionReferenceImpl(0, receiver, DefaultWriteOffScannerComponent::class.java, "hideDialog", "hideDialog()V", 0), Function0<Unit> {
    override fun invoke() {
        invokeHideDialog()
    }
    /**
     * The receiver is cast on each call, so a receiver of the wrong type fails here, not at
     * construction.
     */
    fun invokeHideDialog() = (this.receiver as DefaultWriteOffScannerComponent).hideDialog()
}
