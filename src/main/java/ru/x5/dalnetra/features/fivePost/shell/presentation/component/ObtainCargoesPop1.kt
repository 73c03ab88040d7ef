/*
 * Removes the last Config from a list only when more than one remains, so the first entry always
 * stays.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.features.fivePost.shell.presentation.component.DefaultFivePostRootComponent.Config

internal object ObtainCargoesPop1: (List<Config>) -> List<Config> {

    /**
     * For example, a list of three gives its first two, while a list of one or zero comes back
     * unchanged.
     */
    override fun invoke(stack: List<Config>): List<Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
