/*
 * Listener for new and old configurations that does nothing.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

private class WriteOffInputSlotFirstDismissListener<T: Any>: (T?, T?)-> Unit {
    override fun invoke(newConfiguration: T?, oldConfiguration: T?) = Unit
}
