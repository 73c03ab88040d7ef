/*
 * Runs after the stack changes on leaving the merchandise-group choice, and sends the selected
 * group ids to the product search screen when that screen is now on top; it holds the root and the
 * route that produced the result.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.WriteOffChoiceGroupComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.WriteOffSearchProductComponent

internal class ChoiceGroupPopResult(
    private val root: DefaultWriteOffV2RootComponent,
    private val route: WriteOffChoiceGroupComponent.Route,
) : (
    List<DefaultWriteOffV2RootComponent.Config>,
    List<DefaultWriteOffV2RootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultWriteOffV2RootComponent.Config>,
        oldStack: List<DefaultWriteOffV2RootComponent.Config>,
    ) {
        // Only a shrinking stack counts as a return; for example, going from 2 to 3 entries, or
        // staying at the same size, posts nothing.
        if (newStack.size >= oldStack.size) return

        (root.stack.value.active.instance as? WriteOffV2RootComponent.Child.WriteOffSearchProductChild)
            ?.component
            ?.postIntent(
                intent = WriteOffSearchProductComponent.Intent.MerchandiseGroupSelected(
                    (route as WriteOffChoiceGroupComponent.Route.BackWithResult).selectedIds
                )
            )
    }
}
