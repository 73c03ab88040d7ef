/*
 * A do-nothing implementation of the selector analytics where every lifecycle and click callback
 * has an empty body, so calling it records nothing.
 */
package ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.analytics

object NoOpMerchandiseGroupSelectorAnalytics : MerchandiseGroupSelectorAnalytics {
    override fun open() {}
    override fun contentVisible() {}
    override fun contentInvisible() {}
    override fun contentFocused() {}
    override fun contentUnfocused() {}
    override fun close() {}
    override fun applyClicked() {}
    override fun selectClicked() {}
}
