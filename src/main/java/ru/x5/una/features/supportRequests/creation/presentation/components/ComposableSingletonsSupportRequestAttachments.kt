/*
 * Holds one composable lambda that draws the UnaIcons.x24 exclamation icon inside a RowScope;
 * because it lives in an object, every caller reuses that single lambda instance.
 */
package ru.x5.una.features.supportRequests.creation.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.exclamation

internal object ComposableSingletonsSupportRequestAttachments {
    val exclamationIcon: @Composable RowScope.() -> Unit = {
        UnaIcons.x24.exclamation.Icon()
    }
}
