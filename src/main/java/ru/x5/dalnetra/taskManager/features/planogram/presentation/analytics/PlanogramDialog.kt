/*
 * Describes the planogram bottom-sheet dialogs. Every subclass shares the widgetName
 * "BOTTOM_SHEET".
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Widget

public sealed class PlanogramDialog : Widget {

    override val widgetName: String = "BOTTOM_SHEET"

    /**
     * A class rather than an object, so callers may override the name.
     */
    public class CheckSchemogram(
        override val name: String = "CHECK_SCHEMOGRAM",
    ) : PlanogramDialog()
}
