package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

/**
 * Трансформер для dismiss: всегда возвращает null.
 */
private val CreateSortDismissDefault1: (Any?) -> Any? get() {
    // Ignores its argument and always yields null, whatever the dismissed value.
    return { null }
}
