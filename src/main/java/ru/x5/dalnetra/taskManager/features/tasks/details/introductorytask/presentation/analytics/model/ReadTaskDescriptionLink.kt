/*
 * Declares one singleton Text subtype with the fixed name DESCRIPTION_LINK.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Text

data object ReadTaskDescriptionLink : Text() {

    override val name = "DESCRIPTION_LINK"
}
