/*
 * Runs when the screen is initialised: if the local filter is not granted, it may first add or
 * update the participant, then stores InitExecuteAction as the model's current action and runs it.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

/**
 * Если фильтр локальной инвентаризации не разрешён, при необходимости добавляет или обновляет участника,
 * после чего выполняет действие инициализации.
 */
class LocalInventoryDocumentDetailInitCheck(
    private val model: LocalInventoryDocumentDetailViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        if (!model.isInventoryLocalFilterGranted) {
            val isAnyPositionWithStockMoreThanZero = model.inventory?.positions.orEmpty().any { it.stock != 0f }
            val isAllPositionsCountedQuantityNull = model.inventory?.positions?.all { it.countedQuantity == null } == true
            // This is true when no position has nonzero stock or at least one position is counted.
            // For example, stocks 0 and 5 with nothing counted give false, so the participant
            // update is skipped.
            val isFinishCalculationAvailable = isAnyPositionWithStockMoreThanZero.not() || isAllPositionsCountedQuantityNull.not()
            if (isFinishCalculationAvailable) {
                model.addOrUpdateParticipant()
            }
        }
        model.executeAction = InitExecuteAction(model)
        model.executeAction?.invoke()
    }
}
