/*
 * Stateless function object that ignores its argument and always returns null.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

private object BottomSheetLambda0DismissDefault1: (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return null
    }
}
