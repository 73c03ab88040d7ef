package ru.x5.dalnetra.platform.core.ui.decompose.mvi

/**
 * Базовый класс состояния, которое должно расширять datoClass с val полями, чтобы обеспечивать
 * остутствие двух одинаковых состояний и умение хранить базовые данные.
 */
interface UiState {

    /**
     * StateFlow drops a state equal to the current one, so equality decides updates.
     */
    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
