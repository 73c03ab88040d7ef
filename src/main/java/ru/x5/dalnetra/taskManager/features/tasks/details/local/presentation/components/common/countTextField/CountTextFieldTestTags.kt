/*
 * Groups the test tag strings for the count field's input and buttons.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField

data class CountTextFieldTestTags(
    val inputTextField: String,
    val decrementButton: String,
    val incrementButton: String
)
