/*
 * Returns the configuration captured at construction and ignores its argument.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

private class StartCisDeleteConfigLambda(private val configuration: Any) : (Any?) -> Any {
    override fun invoke(it: Any?) = configuration
}
