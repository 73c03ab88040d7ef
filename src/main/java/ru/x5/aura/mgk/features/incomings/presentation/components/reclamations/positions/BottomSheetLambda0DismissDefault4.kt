/*
 * Two-argument function object; each instance accepts anything and does nothing.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

private  class BottomSheetLambda0DismissDefault4: (Any?, Any?) -> Unit {
    override fun invoke(param1: Any?, param2: Any?) {
    }
}
