/*
 * Accepts a new and an old configuration of any type, possibly null, and does nothing with them.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class DefaultIncomingsRootComponentCreatePackingUnitsCountBottomSheetComponentLambda0InlinedDismissDefault2 :
    Function2<Any?, Any?, Unit> {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {}
}
