/*
 * Asks the model to load participants, wrapping the caller's optional onSuccess in a
 * ParticipantsReloadedCallback so that a null onSuccess becomes a callback that does nothing.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class ReloadParticipantsAction(
    private val model: LocalInventoryDocumentDetailViewModel,
    private val onSuccess: (suspend () -> Unit)?
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.loadParticipants(
            onSuccess = ParticipantsReloadedCallback(onSuccess)
        )
    }
}
