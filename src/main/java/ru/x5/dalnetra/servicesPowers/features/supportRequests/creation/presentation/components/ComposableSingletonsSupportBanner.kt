/*
 * Holds one composable lambda that draws the 24-size exclamation icon from HaloIcons; because it
 * is a val inside an object, every caller shares the same instance.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Exclamation

internal object ComposableSingletonsSupportBannerKt {
    // Default leading icon of SupportBanner
    internal val `lambda$-1062718599`: @Composable () -> Unit = {
        HaloIcons.X24.Exclamation.Icon()
    }
}
