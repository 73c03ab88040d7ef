/*
 * Two-argument callback whose body is empty, so calling it does nothing.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

private class CommentSheetNavigationCallback : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
    }
}
