/*
 * Sealed UI events: StepsClick carries no data, while Load carries an application id.
 */
package ru.x5.mrm.markdownIndigo.ui.viewing.model

sealed class MarkdownIndigoViewApplicationUIEvent {
    object StepsClick : MarkdownIndigoViewApplicationUIEvent()
    class Load(val applicationId: Int): MarkdownIndigoViewApplicationUIEvent()
}
