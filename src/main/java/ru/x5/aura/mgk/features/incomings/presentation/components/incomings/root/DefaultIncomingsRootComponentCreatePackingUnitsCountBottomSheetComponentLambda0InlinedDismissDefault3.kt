/*
 * Returns null for every argument, whatever its type or value, null included.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object DefaultIncomingsRootComponentCreatePackingUnitsCountBottomSheetComponentLambda0InlinedDismissDefault3 :
    Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
