/*
 * Replaces the model's executeAction with a ReloadParticipantsAction carrying the same onSuccess
 * and runs it at once, so executeAction holds the reload step until replaced.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class AddOrUpdateParticipantAction(
    private val model: LocalInventoryDocumentDetailViewModel,
    private val onSuccess: (suspend () -> Unit)?
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.executeAction = ReloadParticipantsAction(
            model = model,
            onSuccess = onSuccess
        );

        model.executeAction?.invoke()
    }
}
