/*
 * Wraps an InformationalBannersComponent so a parent screen can render the banners' Content
 * through a single callable slot, passing its Modifier straight through.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponent
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.Content

internal class InformationalBannersSlot(
    private val informationalBannersComponent: InformationalBannersComponent
) {
    /**
     * Calling the instance with a Modifier must happen inside composition, since it emits the
     * banners' UI directly.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        informationalBannersComponent.Content(modifier)
    }
}
