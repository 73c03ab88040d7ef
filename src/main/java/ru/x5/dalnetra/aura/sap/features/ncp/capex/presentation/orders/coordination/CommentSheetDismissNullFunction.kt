/*
 * Singleton one-argument function that ignores its input and always returns null.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

private object CommentSheetDismissNullFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
