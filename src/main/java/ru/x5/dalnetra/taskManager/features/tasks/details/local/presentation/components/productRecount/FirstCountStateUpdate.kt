/*
 * State reducer that copies the recount state, replacing only isFirstCount with the flag given at
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

internal class FirstCountStateUpdate(
    private val isFirstCount: Boolean
) : (ProductRecountComponent.State) -> ProductRecountComponent.State {
    override fun invoke(state: ProductRecountComponent.State): ProductRecountComponent.State {
        return state.copy(isFirstCount = isFirstCount)
    }
}
