/*
 * Gives the reassign sheet its analytics name: the host screen name plus _REASSIGN, so TASK
 * becomes TASK_REASSIGN.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet

internal data class ReassignBottomSheet(
    private val screenName: String,
) : BottomSheet() {
    override val name = "${screenName}_REASSIGN"
}
