/*
 * A function that ignores its argument and always returns null.
 */
package ru.x5.mrm.inventory.local.ui.list

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
