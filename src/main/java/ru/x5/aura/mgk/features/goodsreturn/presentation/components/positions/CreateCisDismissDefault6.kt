/*
 * Accepts any two arguments and does nothing, completing with Unit.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import kotlin.Unit

class CreateCisDismissDefault6 :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
    }
}
