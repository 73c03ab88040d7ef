/*
 * An item-key function that returns null for every item.
 */
package ru.x5.mrm.printPriceTag.ui

private object NullItemKey : (Any) -> Void? {
    override fun invoke(it: Any) = null
}
