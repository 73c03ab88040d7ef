package ru.x5.una.kmp.ui.components.controls

import androidx.compose.ui.graphics.Color

/**
 * Представляет набор цветов, используемых в [UnaControls] в различных состояниях
 *
 */
public class UnaControlsColors internal constructor(
    public val containerColor: Color,
    public val disabledContainerColor: Color,
    public val titleColor: Color,
    public val disabledTitleColor: Color,
    public val subtitleColor: Color,
    public val disabledSubtitleColor: Color,
) {
    /**
     * Цвет фона [UnaControls], в зависимости от признака [enabled]
     *
     * @param enabled true, если контрол активен
     */
    internal fun containerColor(enabled: Boolean): Color {
        // The default colours give both branches the Surface token, so the background does not
        // change when the control is disabled.
        return if (enabled) containerColor else disabledContainerColor
    }

    /**
     * Цвет заголовка [UnaControls], в зависимости от признака [enabled]
     *
     * @param enabled true, если контрол активен
     */
    internal fun titleColor(enabled: Boolean): Color {
        // By default the disabled title uses ContentSecondary, the same token as the enabled
        // subtitle.
        return if (enabled) titleColor else disabledTitleColor
    }

    /**
     * Цвет подсказки [UnaControls], в зависимости от признака [enabled]
     *
     * @param enabled true, если контрол активен
     */
    internal fun subtitleColor(enabled: Boolean): Color {
        // The disabled subtitle goes one step further down, to ContentTertiary.
        return if (enabled) subtitleColor else disabledSubtitleColor
    }

}
