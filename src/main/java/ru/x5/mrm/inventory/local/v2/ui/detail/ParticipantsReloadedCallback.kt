/*
 * Forwards to the optional onSuccess callback and does nothing when it is null;
 * ReloadParticipantsAction hands it to loadParticipants.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class ParticipantsReloadedCallback(private val onSuccess: (suspend () -> Unit)?) :
    suspend () -> Unit {
    override suspend fun invoke() {
        onSuccess?.invoke();
    }
}
