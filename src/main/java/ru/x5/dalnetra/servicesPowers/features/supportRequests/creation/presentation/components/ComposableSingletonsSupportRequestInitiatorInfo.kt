/*
 * Keeps one shared composable lambda that draws the 24-size exclamation icon. Its RowScope
 * receiver means it can only be called inside a row's content.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Exclamation

/**
 * The object is public but its lambda is internal, so only code in the same module can read it.
 */
object ComposableSingletonsSupportRequestInitiatorInfoKt {
    // Leading content of the initiator list item
    internal val `lambda$-2082167661`: @Composable RowScope.() -> Unit = {
        HaloIcons.X24.Exclamation.Icon()
    }
}
