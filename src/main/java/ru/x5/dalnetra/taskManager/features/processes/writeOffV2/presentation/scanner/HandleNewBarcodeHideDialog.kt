/*
 * Binds the scanner component's hideDialog into a no-argument function object that can be invoked
 * later.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleNewBarcodeHideDialog(receiver: Any?) : FunctionReferenceImpl(0, receiver, DefaultWriteOffScannerComponent::class.java, "hideDialog", "hideDialog()V", 0), Function0<Unit> {
    override fun invoke() {
        invokeHideDialog()
    }
    /**
     * The cast happens on every call, so a receiver that is not the scanner component fails only
     * when invoked.
     */
    fun invokeHideDialog() = (this.receiver as DefaultWriteOffScannerComponent).hideDialog()
}
