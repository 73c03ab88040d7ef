/*
 * A no-argument callback that removes the highlight by setting the shared highlighted position id
 * to null.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import androidx.compose.runtime.MutableState

internal class ClearHighlightAction(
    private val highlightPositionId: MutableState<Long?>,
) : () -> Unit {
    override fun invoke() {
        highlightPositionId.value = null
    }
}
