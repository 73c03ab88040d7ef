/*
 * Receives the new and old configuration lists once a push completes and does nothing with them.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.DefaultConsumablesRootComponent.Config

// No-op completion callback of the push.
class DefaultConsumablesRootComponentEditOrderPushDefault4 :
    Function2<List<Config>, List<Config>, Unit> {
    /**
     * Both lists are ignored.
     */
    override fun invoke(new: List<Config>, old: List<Config>) {
    }

}
