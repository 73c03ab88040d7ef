/*
 * Supplies the default shape, colors, sizes, icon and test tag for the speak button. Shape and
 * colors are composable because they read HaloTheme, while sizes and testTag are plain functions
 * that can be called outside composition. colors and sizes only pack their arguments into
 * AuraSpeakButtonColors and AuraSpeakButtonSizes, so each default can be overridden one argument
 * at a time. The icon takes its tint from LocalContentColor, so it follows whatever content color
 * the caller provides around it.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.tts_speak
import talvonia.aichat.presentation.generated.resources.tts_speak_active

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.support.features.aichat.presentation.ui.makeLocatorTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.soundOn
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object AuraSpeakButtonDefaults {

    /**
     * Read through a composable getter so the value always comes from the current HaloTheme
     * shapes.
     */
    val shape: CornerBasedShape
        @Composable
        get() = HaloTheme.shapes.large

    /**
     * The active container reuses the idle content color (color5High), so an active button is
     * filled with the idle accent, and its content switches to onPrimary.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.ext.color5Lowest,
        contentColor: Color = HaloTheme.colors.ext.color5High,
        activeContainerColor: Color = HaloTheme.colors.ext.color5High,
        activeContentColor: Color = HaloTheme.colors.onPrimary,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainerLow,
        disabledContentColor: Color = HaloTheme.colors.outline,
    ): AuraSpeakButtonColors = AuraSpeakButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        activeContainerColor = activeContainerColor,
        activeContentColor = activeContentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
    )

    /**
     * Defaults give a 32 dp button holding a 20 dp icon.
     */
    fun sizes(
        buttonSize: Dp = 32.dp,
        iconSize: Dp = 20.dp,
    ): AuraSpeakButtonSizes = AuraSpeakButtonSizes(
        buttonSize = buttonSize,
        iconSize = iconSize,
    )

    @Composable
    fun Icon(
        isSpeaking: Boolean,
        size: Dp,
        modifier: Modifier = Modifier,
    ) {
        // The same glyph is drawn whether or not speech is playing; only the content description
        // changes with isSpeaking.
        HaloIcons.X24.soundOn.Icon(
            modifier = modifier.size(size),
            tint = LocalContentColor.current,
            contentDescription = stringResource(
                if (isSpeaking) {
                    Res.string.tts_speak_active
                } else {
                    Res.string.tts_speak
                }
            ),
        )
    }

    /**
     * The tag always carries AuraSpeakButton as parent and Button as type; the optional comment
     * goes into comment1, and null is passed on as is.
     */
    fun testTag(
        comment: String? = null,
    ) = makeLocatorTag(
        parentContentName = "AuraSpeakButton",
        currentContentType = "Button",
        comment1 = comment,
    )
}
