/*
 * Maps the fixed display titles of trigger-form options to enum entries. Any title that matches
 * nothing falls back to DEFAULT.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model

enum class TypeOptionTriggerTask(val title: String) {
    DEFAULT(""),
    TYPE_TASK(TYPE_OPTION_TYPE_TASK),
    PRIORITY(TYPE_OPTION_PRIORITY),
    ROLE(TYPE_OPTION_ROLE),
    TIME_COMPLETE(TYPE_OPTION_TIME_COMPLETE),
    DESCRIPTION(TYPE_OPTION_DESCRIPTION);

    companion object{

        /**
         * Compares titles exactly and is case-sensitive. Any unmatched value returns DEFAULT, so
         * callers never get null.
         */
        fun fromString(value: String) : TypeOptionTriggerTask = TypeOptionTriggerTask.entries.firstOrNull { it.title == value } ?: DEFAULT
    }
}

private const val TYPE_OPTION_TYPE_TASK = "Тип задачи"

private const val TYPE_OPTION_PRIORITY = "Приоритет задачи"

private const val TYPE_OPTION_ROLE = "Роль сотрудника"

private const val TYPE_OPTION_TIME_COMPLETE = "Время выполнения задач, мин"

private const val TYPE_OPTION_DESCRIPTION = "Что сделать"
