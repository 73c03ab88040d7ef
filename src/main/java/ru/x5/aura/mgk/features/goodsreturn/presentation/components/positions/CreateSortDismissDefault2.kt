/*
 * Supplies a two-argument callback that ignores both arguments and does nothing.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

private val CreateSortDismissDefault2: (Any?, Any?) -> Unit get() {
    return { _, _ -> }
}
