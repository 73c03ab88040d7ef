package ru.x5.una.ui.components.label

/**
 * Размеры UnaLabel компонента
 */
enum class UnaLabelSize {
    /**
     * SMALL selects bodySmall text and drops icon-side start padding unless outlined.
     */
    SMALL,
    MEDIUM
}
