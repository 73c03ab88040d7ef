/*
 * Exposes a LinkQrCodeBlockComponent as a composable slot that renders that block's Content with
 * whatever Modifier the host layout supplies.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.Content
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponent

internal class LinkQrCodeBlockSlot(
    private val linkQrCodeBlockComponent: LinkQrCodeBlockComponent,
) {
    /**
     * Nothing is remembered here; each recomposition simply calls Content again with the current
     * Modifier.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        linkQrCodeBlockComponent.Content(modifier)
    }
}
