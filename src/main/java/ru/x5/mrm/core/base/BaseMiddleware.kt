package ru.x5.mrm.core.base

/**
 * Sees every UI event before the view model handles it and hands on the event to handle, the same
 * or another one.
 */
interface BaseMiddleware<UIEvent> {
    fun onUIEvent(event: UIEvent): UIEvent
}
