/*
 * Appends a fixed Config to the top of a navigation stack.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

internal class PushConfigTransform(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // Returns a new list with configuration last; an equal entry already in the stack is not
        // removed.
        return stack + configuration
    }
}
