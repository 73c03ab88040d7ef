package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

/** Default no-op callback; ignores both arguments. */
class DefaultEditOrderComponentStoreSelectorSlotDismissDefault2 :
    Function2<Any?, Any?, Unit> {
    /**
     * Accepts any values, nulls included, and keeps no reference to them.
     */
    override fun invoke(p1: Any?, p2: Any?) {}
}
