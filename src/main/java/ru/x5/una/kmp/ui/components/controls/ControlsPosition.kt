package ru.x5.una.kmp.ui.components.controls

/**
 * @suppress
 */
public enum class ControlsPosition {
    /**
     * Размещение элемента управления в начале [UnaControls] (слева в режиме LTR)
     */
    START,

    /**
     * Размещение элемента управления в конце [UnaControls] (справа в режиме LTR)
     */
    END,
}
