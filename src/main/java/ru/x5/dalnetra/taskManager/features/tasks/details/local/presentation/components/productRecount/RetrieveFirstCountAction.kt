/*
 * Asks the component whether this is the first count, then writes the answer into state through
 * FirstCountStateUpdate.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

internal class RetrieveFirstCountAction(
    private val component: DefaultProductRecountComponent
) {
    suspend operator fun invoke() {
        val isFirstCount = component.retrieveIfFirstCount()
        // updateStateBy is an extension on the component itself
        with(component) {
            // The state is updated only after the answer has been obtained.
            updateStateBy(FirstCountStateUpdate(isFirstCount))
        }
    }
}
