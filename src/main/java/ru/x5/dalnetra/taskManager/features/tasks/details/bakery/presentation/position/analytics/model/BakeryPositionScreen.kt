/*
 * Screen identifier under which bakery position analytics events are reported.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal data object BakeryPositionScreen : Screen() {
    override val name: String = "BAKERY_POSITION"
}
