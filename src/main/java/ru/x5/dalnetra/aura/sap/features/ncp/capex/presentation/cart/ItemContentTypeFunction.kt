/*
 * Adapts a per-item content-type selector into a per-index function over a fixed list.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
