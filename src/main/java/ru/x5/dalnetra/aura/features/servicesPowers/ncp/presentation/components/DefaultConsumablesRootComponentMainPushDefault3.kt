/*
 * Turns the current stack into the pushed one by appending a configuration.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.DefaultConsumablesRootComponent.Config

class DefaultConsumablesRootComponentMainPushDefault3(
    private val configuration: Config,
) : Function1<List<Config>, List<Config>> {
    /**
     * [A, B] becomes [A, B, C]; duplicates stay.
     */
    override fun invoke(it: List<Config>) = it + configuration

}
