/*
 * Orders the grading steps, and lastStep is true only for Thanks.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade

enum class Step(val lastStep: Boolean) {
    Grade(false),
    Categories(false),
    Comment(false),
    Thanks(true)
}
