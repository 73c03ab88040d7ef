/*
 * Callback that closes the product-unavailable dialog by asking the list component to hide it.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

private class ProductUnavailableDialogHideCallback(private val component: DefaultWriteOffListComponent) : () -> Unit {

    override fun invoke() = component.hideDialog()

}
