/*
 * Two-argument callback that receives the new Config list and oldList, and has no effect.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class BottomSheetLambda1Push2 : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {
    override fun invoke(value: List<DefaultIncomingsRootComponent.Config>, oldList: List<DefaultIncomingsRootComponent.Config>) {
    }
}
