/*
 * Wraps a UnaMessageHostState behind its own duration and result enums. showMessage translates
 * each UnaDefaultMessageDuration to the matching UnaMessageDuration, suspends on the wrapped
 * state's showMessage, and maps the returned UnaMessageResult back. Callers render messages
 * through the exposed unaMessageHostState and use this class to show or dismiss them.
 */
package ru.x5.una.base.ui.components

import ru.x5.una.ui.components.message.UnaMessageDuration
import ru.x5.una.ui.components.message.UnaMessageHostState
import ru.x5.una.ui.components.message.UnaMessageResult

public class UnaDefaultMessageHostState {
    public val unaMessageHostState: UnaMessageHostState = UnaMessageHostState()

    /**
     * Returns null when no message is current; otherwise it returns the result of dismissing the
     * current message data.
     */
    public fun dismissMessage(): Unit? = unaMessageHostState.currentUnaMessageData?.dismiss()

    /**
     * Duration defaults to Short when no action label is given and to Indefinite when one is. For
     * example, showMessage("Saved") uses Short, while showMessage("Deleted", "Undo") uses
     * Indefinite.
     */
    public suspend fun showMessage(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
        duration: UnaDefaultMessageDuration = if (actionLabel == null) {
            UnaDefaultMessageDuration.Short
        } else {
            UnaDefaultMessageDuration.Indefinite
        },
    ): UnaDefaultMessageResult {
        // Both mappings are exhaustive whens, so a new enum constant on either side needs a
        // matching branch here.
        val unaDuration = when (duration) {
            UnaDefaultMessageDuration.Short -> UnaMessageDuration.Short
            UnaDefaultMessageDuration.Long -> UnaMessageDuration.Long
            UnaDefaultMessageDuration.Indefinite -> UnaMessageDuration.Indefinite
        }
        val result = unaMessageHostState.showMessage(
            message = message,
            actionLabel = actionLabel,
            withDismissAction = withDismissAction,
            duration = unaDuration
        )
        return when (result) {
            UnaMessageResult.Dismissed -> UnaDefaultMessageResult.Dismissed
            UnaMessageResult.ActionPerformed -> UnaDefaultMessageResult.ActionPerformed
        }
    }
}
