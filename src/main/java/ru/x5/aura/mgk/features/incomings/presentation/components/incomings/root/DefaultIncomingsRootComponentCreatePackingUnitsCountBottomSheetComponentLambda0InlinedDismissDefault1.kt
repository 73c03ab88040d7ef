/*
 * Maps any input, including null, to null, as one shared function object.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object DefaultIncomingsRootComponentCreatePackingUnitsCountBottomSheetComponentLambda0InlinedDismissDefault1 :
    Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
