/*
 * Asks the model to add or update a participant if needed and reload participants, with
 * UpdateUiStateAction as the success callback.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class AddOrUpdateParticipantAndUpdateUiAction(
    private val model: LocalInventoryDocumentDetailViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.addOrUpdateParticipantIfNeedAndReloadParticipants(
            onSuccess = UpdateUiStateAction(model)
        )
    }
}
