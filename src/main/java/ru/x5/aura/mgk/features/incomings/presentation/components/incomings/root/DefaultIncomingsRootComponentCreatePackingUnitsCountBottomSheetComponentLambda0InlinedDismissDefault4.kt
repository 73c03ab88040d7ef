/*
 * Takes two configurations of any type, nullable, and returns Unit with no other effect.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class DefaultIncomingsRootComponentCreatePackingUnitsCountBottomSheetComponentLambda0InlinedDismissDefault4 :
    Function2<Any?, Any?, Unit> {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {}
}
