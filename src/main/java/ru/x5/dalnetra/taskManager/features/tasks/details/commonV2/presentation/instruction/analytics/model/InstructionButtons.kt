/*
 * Defines the analytics button names for the instruction sheet, whose one button, Ok, reports as
 * "OK".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class InstructionButtons : Button() {

    data object Ok : InstructionButtons() {

        override val name: String = "OK"
    }
}
