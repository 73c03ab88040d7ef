/*
 * Sealed route events; the one case, StateHistory, carries an application id.
 */
package ru.x5.mrm.markdownIndigo.ui.viewing.model

sealed class MarkdownIndigoViewApplicationRouteEvent {
    class StateHistory(val applicationId: Int) : MarkdownIndigoViewApplicationRouteEvent()
}
