/*
 * Single-argument function that disregards its input and returns the value given to its
 * constructor, including null.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

// Always yields the captured configuration.
private class DefaultGoodsReturnPositionsComponentHandleReportClickActivate1(
    private  val configuration: Any?,
) : (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? {
        return configuration
    }
}
