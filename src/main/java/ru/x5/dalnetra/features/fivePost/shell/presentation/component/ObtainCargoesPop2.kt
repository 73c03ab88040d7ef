/*
 * Receives the new and old Config lists after a change and checks only whether the new list is
 * shorter than the old.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.features.fivePost.shell.presentation.component.DefaultFivePostRootComponent.Config

internal class ObtainCargoesPop2: (List<Config>, List<Config>) -> Unit {

    override fun invoke(
        newStack: List<Config>,
        oldStack: List<Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }
    }
}
