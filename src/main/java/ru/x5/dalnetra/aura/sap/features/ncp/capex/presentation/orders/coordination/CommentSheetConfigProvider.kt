/*
 * Function object that ignores its argument and always returns the configuration given at
 * construction.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

private class CommentSheetConfigProvider(
    private val configuration: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return configuration
    }
}
