/*
 * Returns the configuration given at construction for any argument, ignoring the argument itself.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

class ApplyDocumentActivateDefault1(private val configuration: Any?) :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = configuration
}
