/*
 * Stack-change callback for the quality position info push, accepting the new and old stacks and
 * leaving both lists untouched.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

private class QualityPositionInfoPushChanged : (List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>,
    ) {
    }
}
