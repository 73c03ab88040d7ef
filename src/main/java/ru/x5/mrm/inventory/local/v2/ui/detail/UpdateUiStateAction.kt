/*
 * Sorts the model's inventory, filters the sorted result, and posts the state manager's update
 * with the current sort and the finish-calculation flag.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class UpdateUiStateAction(
    private val model: LocalInventoryDocumentDetailViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.postUiState(
            model.stateManager.update(
                inventory = model.filtering(model.sorting(model.inventory!!)),
                sortBy = model.sorting,
                isCalculationEnabled = model.isFinishCalculationEnabled()
            )
        )
    }
}
