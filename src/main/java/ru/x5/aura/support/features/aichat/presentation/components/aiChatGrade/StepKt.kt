/*
 * Returns the step after the current one, given whether the grade is the top grade.
 */
@file:JvmName("StepKt")

package ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade

// A top grade skips the categories step.
fun Step.nextStep(maxGrade: Boolean): Step = when (this) {
    Step.Grade -> if (maxGrade) {
        Step.Comment
    } else {
        Step.Categories
    }

    Step.Categories -> Step.Comment
    Step.Comment -> Step.Thanks
    // Thanks maps to itself, so further advances stay on the final step.
    Step.Thanks -> Step.Thanks
}
