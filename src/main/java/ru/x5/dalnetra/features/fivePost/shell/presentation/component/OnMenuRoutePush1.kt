/*
 * Returns the given Config list extended by the constructor's Config as its last entry, without
 * checking for duplicates.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.features.fivePost.shell.presentation.component.DefaultFivePostRootComponent.Config

internal class OnMenuRoutePush1(
    private val configuration: Config,
): (List<Config>) -> List<Config> {

    override fun invoke(it: List<Config>): List<Config> = it + configuration
}
