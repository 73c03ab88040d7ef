/*
 * Stores an AddOrUpdateParticipantAndUpdateUiAction as the model's executeAction and runs it
 * immediately; LoadInventoryAndAddParticipantAction hands this class to loadInventory as
 * onSuccess.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class ExecuteAddParticipantAction(
    private val model: LocalInventoryDocumentDetailViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.executeAction = AddOrUpdateParticipantAndUpdateUiAction(model);
        model.executeAction?.invoke()
    }
}
