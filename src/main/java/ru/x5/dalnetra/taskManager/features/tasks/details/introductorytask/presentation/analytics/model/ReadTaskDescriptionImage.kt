/*
 * Declares one singleton Image subtype whose name is fixed to DESCRIPTION.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Image

data object ReadTaskDescriptionImage : Image() {

    override val name = "DESCRIPTION"
}
