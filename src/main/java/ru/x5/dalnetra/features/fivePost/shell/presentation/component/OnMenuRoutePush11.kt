/*
 * Yields a new Config list equal to the input followed by the stored Config, added even if already
 * present.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.features.fivePost.shell.presentation.component.DefaultFivePostRootComponent.Config

internal class OnMenuRoutePush11(
    private val configuration: Config,
): (List<Config>) -> List<Config> {

    override fun invoke(it: List<Config>): List<Config> = it + configuration
}
