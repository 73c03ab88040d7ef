/*
 * Forwards the write-off bottom sheet's save and dismiss actions to lambdas supplied by its
 * creator, without keeping any state of its own.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.writeOff

import com.arkivanov.decompose.ComponentContext

internal class DefaultWriteOffNumberBottomSheetComponent(
    override val initialNumber: String?,
    private val onWriteOffNumberChange: (String) -> Unit,
    private val onDismiss: () -> Unit,
    componentContext: ComponentContext,
) : WriteOffNumberBottomSheetComponent, ComponentContext by componentContext {

    /**
     * Passes the entered number on unchanged, and no validation happens here.
     */
    override fun onSaveClick(number: String) {
        onWriteOffNumberChange(number)
    }

    override fun onDismissClick() {
        onDismiss()
    }
}
