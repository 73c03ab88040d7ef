/*
 * Models a question subtitle as either HTML description text or an instruction of some kind.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

interface UiQuestionSubtitle {
    data class Description(val html: String) : UiQuestionSubtitle
    data class Instruction(val kind: UiQuestionInstruction) : UiQuestionSubtitle
}
