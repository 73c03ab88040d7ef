/*
 * A single shared object that returns null for any one argument.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

object CreateCisDismissDefault5 :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
