/*
 * Accepts two Config lists and does nothing with either, returning immediately, so a call to it
 * changes no state whatsoever.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.features.fivePost.shell.presentation.component.DefaultFivePostRootComponent.Config

internal class OnMenuRoutePush2: (List<Config>, List<Config>) -> Unit {

    override fun invoke(
        first: List<Config>,
        second: List<Config>,
    ) {
        // do nothing.
    }
}
