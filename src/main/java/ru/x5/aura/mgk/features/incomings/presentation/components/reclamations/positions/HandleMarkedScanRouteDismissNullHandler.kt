/*
 * Maps any input to null, whatever argument it receives.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

object HandleMarkedScanRouteDismissNullHandler : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
