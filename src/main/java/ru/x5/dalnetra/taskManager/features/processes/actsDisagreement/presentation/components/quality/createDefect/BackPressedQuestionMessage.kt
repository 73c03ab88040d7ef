/*
 * Resolves the back-press question text from the generated string resources of the
 * acts-disagreement presentation module.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__back_pressed_question_message

import org.jetbrains.compose.resources.getString

/**
 * The function suspends because Compose resources getString loads the text for the current locale,
 * so callers must run it inside a coroutine.
 */
internal suspend fun backPressedQuestionMessage(): String {
    return getString(Res.string.features_processes_acts_disagreement__back_pressed_question_message)
}
