/*
 * Adapts a per-item key selector into a per-index function over a fixed list.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
