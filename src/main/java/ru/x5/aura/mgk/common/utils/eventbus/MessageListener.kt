/*
 * Declares a callback that receives one one-time message of any event type.
 */
package ru.x5.aura.mgk.common.utils.eventbus

interface MessageListener {
    fun onOneTimeMessage(message: MessageEvent<*>)
}
