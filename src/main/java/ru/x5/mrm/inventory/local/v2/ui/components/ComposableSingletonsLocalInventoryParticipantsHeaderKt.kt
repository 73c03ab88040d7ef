/*
 * Holds a composable lambda that stacks seven LocalInventoryParticipantsHeader instances in a
 * column on the background5 colour, with a ContentDivider between each pair.
 */
package ru.x5.mrm.inventory.local.v2.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

internal object ComposableSingletonsLocalInventoryParticipantsHeaderKt {
    //region lambda$531913184
    internal val `lambda$531913184`: @Composable () -> Unit = {
        Column(modifier = Modifier.background(AppTheme.colors.background5)) {
            // The arguments run 0, 1, 2, 4, 9, 22 and 100, covering zero, single digits, two
            // digits and three digits, so the header's output for each can be compared at once.
            LocalInventoryParticipantsHeader(0)
            ContentDivider()

            LocalInventoryParticipantsHeader(1)
            ContentDivider()

            LocalInventoryParticipantsHeader(2)
            ContentDivider()

            LocalInventoryParticipantsHeader(4)
            ContentDivider()

            LocalInventoryParticipantsHeader(9)
            ContentDivider()

            LocalInventoryParticipantsHeader(22)
            ContentDivider()

            // No divider follows this last header.
            LocalInventoryParticipantsHeader(100)
        }
    }
    //endregion
}
