/*
 * Rebuilds the screen after participants change: it sorts and then filters the inventory, and
 * posts the result with the current sorting and the finish-calculation flag.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

/**
 * Обновляем список позиций локальной инвентаризации
 */
class ParticipantsUpdatedRefresh(private val model: LocalInventoryDocumentDetailViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // This throws a NullPointerException when model.inventory is null.
        val source = model.inventory!!
        model.postUiState(
            model.stateManager.update(
                model.filtering(model.sorting(source)),
                model.sorting,
                model.isFinishCalculationEnabled()
            )
        )
    }
}
