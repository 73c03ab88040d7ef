package ru.x5.una.ui.components.button

/**
 * Модель размеров кнопки [UnaFloatingActionButton]
 */
enum class UnaFloatingActionButtonSize {

    /**
     * Маленькая кнопка [UnaFloatingActionButton]
     */
    SMALL,

    /**
     * Средняя кнопка [UnaFloatingActionButton]
     */
    MEDIUM,

    /**
     * Большая кнопка [UnaFloatingActionButton]
     */
    LARGE
}
