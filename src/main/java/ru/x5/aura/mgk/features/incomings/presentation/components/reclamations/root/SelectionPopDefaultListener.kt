/*
 * Compares the sizes of the new and old stacks after a change and takes no action in either case.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class SelectionPopDefaultListener : (
    List<DefaultReclamationsRootComponent.Config>,
    List<DefaultReclamationsRootComponent.Config>
) -> Unit {

    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>
    ) {
        // A shorter new stack counts as a pop, for example 3 entries down to 2.
        val isPopped = newStack.size < oldStack.size
        if (isPopped) {
            // ничего не делаем
        }
    }
}
