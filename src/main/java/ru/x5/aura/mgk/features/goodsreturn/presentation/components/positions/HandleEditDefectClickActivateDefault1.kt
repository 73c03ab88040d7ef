package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

/**
 * Трансформер для activate: возвращает переданную конфигурацию.
 */
private val Any.HandleEditDefectClickActivateDefault1: (Any?) -> Any
    get() = { this }
