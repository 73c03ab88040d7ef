/*
 * Returns a new list holding every Config of the input followed by the stored Config, with no
 * check for duplicates.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.features.fivePost.shell.presentation.component.DefaultFivePostRootComponent.Config

internal class OnMenuRoutePush15(
    private val configuration: Config,
): (List<Config>) -> List<Config> {

    override fun invoke(it: List<Config>): List<Config> = it + configuration
}
