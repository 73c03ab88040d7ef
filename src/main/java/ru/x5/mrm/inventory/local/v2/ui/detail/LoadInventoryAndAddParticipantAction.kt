/*
 * Starts the model's inventory load and passes ExecuteAddParticipantAction as its onSuccess
 * callback, so participant handling waits for that callback.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

internal class LoadInventoryAndAddParticipantAction(
    private val model: LocalInventoryDocumentDetailViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.loadInventory(
            onSuccess = ExecuteAddParticipantAction(model)
        )
    }
}
