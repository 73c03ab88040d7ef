/*
 * Wraps an optional onSuccess callback and forwards each call to it; with a null callback, invoke
 * does nothing.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class ParticipantsUpdatedCallback(
    private val onSuccess: (suspend () -> Unit)?
) : suspend () -> Unit {
    override suspend fun invoke() {
        onSuccess?.invoke()
    }
}
