/*
 * Declares a singleton Text subtype whose name override is the string SEARCH.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Text

data object ReadTaskSearchInput : Text() {

    override val name = "SEARCH"
}
