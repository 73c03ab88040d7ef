/*
 * Events the schedule screen sends to its view model; Load is the one event defined.
 */
package ru.x5.mrm.markdownIndigo.ui.schedule.model

sealed class MarkdownIndigoScheduleUIEvent {
    object Load : MarkdownIndigoScheduleUIEvent()
}
