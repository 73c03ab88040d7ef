/*
 * Appends the Config given at construction to the end of a Config list, returning a new list even
 * if that Config is already present.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.features.fivePost.shell.presentation.component.DefaultFivePostRootComponent.Config

internal class ObtainBagsPush3(
    private val configuration: Config,
): (List<Config>) -> List<Config> {

    override fun invoke(it: List<Config>): List<Config> = it + configuration
}
