package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

/**
 * Обработчик завершения для activate: ничего не делает.
 */
private val HandleEditDefectClickActivateDefault2: (Any?, Any?) -> Unit
    get() = { _, _ -> }
