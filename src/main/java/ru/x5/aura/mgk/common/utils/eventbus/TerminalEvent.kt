/*
 * Defines a singleton event and its key, visible only within this module.
 */
package ru.x5.aura.mgk.common.utils.eventbus

internal object TerminalEvent : MessageEvent<TerminalEvent> {
    override val key = MessageEvent.Key(TerminalEvent::class)
}
