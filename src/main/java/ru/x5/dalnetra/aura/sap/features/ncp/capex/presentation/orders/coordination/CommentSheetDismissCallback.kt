/*
 * Two-argument callback with an empty body, so invoking it changes nothing.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

private class CommentSheetDismissCallback : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
    }
}
