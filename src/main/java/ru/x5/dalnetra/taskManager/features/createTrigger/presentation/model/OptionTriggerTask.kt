/*
 * Groups two trigger option models: a selectable option with its choices and applied choice, and a
 * free-text option with its entered value.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model

sealed class OptionTriggerTask {
    data class OptionSelectTriggerTask(
        val title: String,
        val appliedValues: NameOptionTrigger? = null,
        val options: List<NameOptionTrigger>
    )

    data class OptionWriteTriggerTask(
        val title: String,
        val enteredValues: String? = null
    )
}
