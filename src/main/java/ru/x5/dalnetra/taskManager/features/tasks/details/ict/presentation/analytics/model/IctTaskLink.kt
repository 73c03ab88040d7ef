/*
 * Models link widgets on the ICT task screen; unlike the other models here, Widget is implemented
 * as an interface.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Widget

sealed class IctTaskLink : Widget {
    /**
     * Set once in the base class, so every subclass reports the widget name LINK and supplies only
     * its own name.
     */
    override val widgetName: String = "LINK"

    data object Description : IctTaskLink() {
        override val name: String = "DESCRIPTION"
    }
}
