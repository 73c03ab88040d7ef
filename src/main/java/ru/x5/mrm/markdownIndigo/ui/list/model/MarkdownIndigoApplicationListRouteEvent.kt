/*
 * Navigation and error events for the list screen. They open an application by id for viewing or
 * editing, open filters with the current selection, or start creation with given parameters.
 * Others start a scan, open the schedule, or show an error message; Scan and Schedule carry no
 * data.
 */
package ru.x5.mrm.markdownIndigo.ui.list.model

import ru.x5.mrm.core.model.MarkdownIndigoApplicationCreationParameters

sealed class MarkdownIndigoApplicationListRouteEvent {

    class ViewApplication(val applicationId: Int) : MarkdownIndigoApplicationListRouteEvent()

    class EditApplication(val applicationId: Int) : MarkdownIndigoApplicationListRouteEvent()

    class OpenFilters(val filters: Filters) : MarkdownIndigoApplicationListRouteEvent()

    class CreateApplication(val parameters: MarkdownIndigoApplicationCreationParameters) : MarkdownIndigoApplicationListRouteEvent()

    object Scan : MarkdownIndigoApplicationListRouteEvent()

    object Schedule : MarkdownIndigoApplicationListRouteEvent()

    class ShowError(val message :String) : MarkdownIndigoApplicationListRouteEvent()
}
