/*
 * Two-argument callback whose invoke ignores both arguments, returns nothing and keeps no state.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

// No-op callback.
private class DefaultGoodsReturnPositionsComponentHandleEditDocumentNameClickActivate2 : (Any?, Any?) -> Unit {
    override operator fun invoke(first: Any?, second: Any?) {
    }
}
