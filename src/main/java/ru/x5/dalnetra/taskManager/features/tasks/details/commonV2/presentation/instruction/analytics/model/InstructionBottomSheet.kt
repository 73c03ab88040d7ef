/*
 * Names the instruction bottom sheet for analytics after the screen that hosts it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet

data class InstructionBottomSheet(
    private val screenName: String,
) : BottomSheet() {

    /**
     * Built once at construction: screen name ORDER gives ORDER_INSTRUCTION.
     */
    override val name: String = "${screenName}_INSTRUCTION"
}
