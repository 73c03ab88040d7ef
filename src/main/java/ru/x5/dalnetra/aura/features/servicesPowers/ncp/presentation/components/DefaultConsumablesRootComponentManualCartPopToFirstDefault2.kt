/*
 * Receives the new and old stacks after a pop and produces no effect.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class DefaultConsumablesRootComponentManualCartPopToFirstDefault2 :
    Function2<List<*>, List<*>, Unit> {
    /**
     * Neither list is changed.
     */
    override fun invoke(new: List<*>, old: List<*>) {
        if (new.size < old.size) {
        }
    }

}
