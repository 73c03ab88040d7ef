/*
 * Draws a filled icon button for speaking a message aloud. The isSpeaking flag chooses between the
 * active and normal container and content colors from colors, and the button takes its size from
 * sizes.buttonSize. The default icon lambda also reads isSpeaking and sizes.iconSize, so the
 * default glyph follows the same state and sizing unless the caller passes its own icon. A preview
 * shows an idle, a speaking and a disabled instance side by side.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloFilledIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloFilledIconButton

/**
 * Кнопка озвучивания сообщения.
 * В "звучащем" состоянии использует активные цвета из [colors],
 * поверх базовой [HaloFilledIconButton]. Иконка по умолчанию рисуется
 * только когда вызывающий не передал свою.
 *
 * @param isSpeaking — true, пока текст зачитывается (активное состояние)
 */
@Composable
internal fun AuraSpeakButton(
    isSpeaking: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: AuraSpeakButtonColors = AuraSpeakButtonDefaults.colors(),
    sizes: AuraSpeakButtonSizes = AuraSpeakButtonDefaults.sizes(),
    shape: Shape = AuraSpeakButtonDefaults.shape,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    icon: @Composable () -> Unit = {
        AuraSpeakButtonDefaults.Icon(isSpeaking = isSpeaking, size = sizes.iconSize)
    },
) {
    // Only the enabled color pair depends on isSpeaking; the disabled pair is passed through
    // unchanged, so the speaking state has no effect on disabled colors. For example, with
    // isSpeaking true the container gets activeContainerColor, and with false it gets
    // containerColor.
    HaloFilledIconButton(
        onClick = onClick,
        modifier = modifier.size(sizes.buttonSize),
        enabled = enabled,
        interactionSource = interactionSource,
        colors = HaloFilledIconButtonDefaults.colors(
            containerColor = if (isSpeaking) colors.activeContainerColor else colors.containerColor,
            contentColor = if (isSpeaking) colors.activeContentColor else colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        shape = shape,
        content = icon,
    )
}

/**
 * The preview covers the three visual states: idle, speaking, and disabled while idle.
 */
@Preview
@Composable
private fun AuraSpeakButtonPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        AuraSpeakButton(
            isSpeaking = false,
            onClick = { },
        )
        AuraSpeakButton(
            isSpeaking = true,
            onClick = { },
        )
        // The disabled case is shown only with isSpeaking false.
        AuraSpeakButton(
            isSpeaking = false,
            onClick = { },
            enabled = false,
        )
    }
}
