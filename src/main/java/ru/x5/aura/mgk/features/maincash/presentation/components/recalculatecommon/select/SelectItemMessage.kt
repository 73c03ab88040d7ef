/*
 * Carries a picker's chosen value as an untyped payload on the event bus, keyed by a string id so
 * a listener can match it to its picker.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select

import ru.x5.aura.mgk.common.utils.eventbus.MessageEvent

class SelectItemMessage(
    id: String,
    val selected: Any,
) : MessageEvent<SelectItemMessage> {

    override val key: Key = Key(id)

    data class Key(val id: String) : MessageEvent.Key<SelectItemMessage>(SelectItemMessage::class) {
        companion object {
            fun of(id: String) = Key(id)
        }
    }
}
