/*
 * Identifies the detailed top-task screen to analytics under the name CHECK_SHELF.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

public data object TopTaskV2Screen : Screen() {
    override val name: String = "CHECK_SHELF"
}
