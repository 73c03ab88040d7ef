/*
 * Holds two fixed composable lambdas that each render a ChipLogoButton with the same template
 * icon, title and payload, differing only in the button style.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.runtime.Composable
import ru.x5.aura.support.features.aichat.presentation.model.ChipLogoButtonData
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.haloTemplateIcon

internal object `ComposableSingletons$ChipLogoButtonKt` {
    /**
     * Violet variant; the click handler ignores both of its arguments, so tapping the chip does
     * nothing.
     */
    internal val `lambda$_1637144035`: @Composable () -> Unit = {
        ChipLogoButton(
            data = ChipLogoButtonData(
                logo = HaloIcons.X24.haloTemplateIcon,
                title = "Описание данных",
                payload = "payload",
                type = ChipLogoButtonStyle.Violet,
                onClick = { _, _ -> }
            )
        )
    }

    /**
     * White variant, otherwise identical to the violet one above, so any change to the shared data
     * must be made in both lambdas.
     */
    internal val `lambda$2004420351`: @Composable () -> Unit = {
        ChipLogoButton(
            data = ChipLogoButtonData(
                logo = HaloIcons.X24.haloTemplateIcon,
                title = "Описание данных",
                payload = "payload",
                type = ChipLogoButtonStyle.White,
                onClick = { _, _ -> }
            )
        )
    }
}
