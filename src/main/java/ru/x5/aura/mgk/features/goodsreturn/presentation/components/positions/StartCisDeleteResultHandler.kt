/*
 * Takes two arguments of any type and does nothing with them.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

private class StartCisDeleteResultHandler : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
    }
}
