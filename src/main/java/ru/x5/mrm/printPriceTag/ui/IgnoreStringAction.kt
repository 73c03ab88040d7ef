/*
 * A string callback that discards its argument and does nothing.
 */
package ru.x5.mrm.printPriceTag.ui

private object IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
