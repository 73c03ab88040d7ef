/*
 * Defines four fake task scenarios, each fixing the initial state, deadline mode, task type and
 * display texts for one demo task. Together they cover both values of isDeadlineFixed for the
 * MANUAL and ORDER_ASSEMBLY types, and every entry starts in the "new" state.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.fake

/**
 * taskDescription is Markdown text; trimIndent strips the common leading indentation of the raw
 * string, so the source layout's spaces do not end up in the shown text.
 */
enum class FakeDigitalCoreTaskScenario(
    val initialState: String,
    val isDeadlineFixed: Boolean,
    val taskType: String,
    val taskName: String,
    val taskDescription: String,
) {
    FIXED_DEADLINE(
        initialState = "new",
        isDeadlineFixed = true,
        taskType = "MANUAL",
        taskName = "Проверить сроки годности",
        taskDescription = """
            ## Демо: фиксированный дедлайн

            Проверяет `details.is_deadline_fixed = true`.
            Таймер сразу считает разницу между `deadline` и текущим временем — до и после Start.
        """.trimIndent(),
    ),
    /**
     * The description here names a 30-minute duration field, time_need_for_task_in_seconds, which
     * is not one of this enum's properties and so has to come from wherever the task details are
     * built.
     */
    NON_FIXED_DEADLINE(
        initialState = "new",
        isDeadlineFixed = false,
        taskType = "MANUAL",
        taskName = "Собрать разбитое стекло",
        taskDescription = """
            ## Демо: длительность до старта

            Проверяет `details.is_deadline_fixed = false` и `time_need_for_task_in_seconds = 30 минут`.
            До Start показан статичный текст «Успейте выполнить за 30 минут».
            После Start API возвращает `state_changed_to_progress`, и появляется таймер.
        """.trimIndent(),
    ),
    /**
     * The two ORDER_ASSEMBLY entries differ only in isDeadlineFixed and name, and their
     * descriptions state that the time block stays hidden in both cases.
     */
    ORDER_ASSEMBLY_FIXED_DEADLINE(
        initialState = "new",
        isDeadlineFixed = true,
        taskType = "ORDER_ASSEMBLY",
        taskName = "Собрать заказ до закрытия",
        taskDescription = """
            ## Демо: подбор заказа с фиксированным дедлайном

            Проверяет сочетание `type = ORDER_ASSEMBLY` и `details.is_deadline_fixed = true`.
            Блок времени скрыт до и после Start на главной и в деталке.
        """.trimIndent(),
    ),
    ORDER_ASSEMBLY_NON_FIXED_DEADLINE(
        initialState = "new",
        isDeadlineFixed = false,
        taskType = "ORDER_ASSEMBLY",
        taskName = "Собрать заказ",
        taskDescription = """
            ## Демо: подбор заказа с длительностью

            Проверяет сочетание `type = ORDER_ASSEMBLY` и `details.is_deadline_fixed = false`.
            Блок времени скрыт до и после Start на главной и в деталке.
        """.trimIndent(),
    );
}
