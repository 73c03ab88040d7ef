package ru.x5.aura.mgk.common.utils.extensions

/**
 * Способ сокращения строки
 */
enum class TruncateMode {
    /**
     * Начало строки.
     */
    START,

    /**
     * Середина строки равномерно в две стороны относительно центра.
     */
    MIDDLE,

    /**
     *  Конец строки.
     */
    END,
}
