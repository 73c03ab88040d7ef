/*
 * Completion callback for a push that receives the new and old stacks and ignores both.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.DefaultConsumablesRootComponent.Config

// No-op completion callback of the push.
class DefaultConsumablesRootComponentMainPushDefault4 :
    Function2<List<Config>, List<Config>, Unit> {
    /**
     * Nothing runs after the push.
     */
    override fun invoke(new: List<Config>, old: List<Config>) {
    }

}
