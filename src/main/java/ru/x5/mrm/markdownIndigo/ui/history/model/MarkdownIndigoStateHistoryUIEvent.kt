/*
 * Sealed UI events for history; Load carries the application id to load.
 */
package ru.x5.mrm.markdownIndigo.ui.history.model

sealed class MarkdownIndigoStateHistoryUIEvent {
    class Load(val applicationId: Int) : MarkdownIndigoStateHistoryUIEvent()
}
