/*
 * Lists the fixed task footer actions, with negative ids from -1 to -5. `of` resolves an id by
 * scanning `values()` and throws for unknown ids. `TaskFooterData.addButton` rejects additional
 * buttons that reuse these ids.
 */
package ru.x5.mrm.core.task

/**
 * Тип кнопки подвала задачи
 * @property id идентификатор
 * */
enum class TaskFooterButtonType(val id: Int) {
    START(START_ID),
    PAUSE(PAUSE_ID),
    RESUME(RESUME_ID),
    COMPLETE(COMPLETE_ID),
    BRING_BACK(BRING_BACK_ID),
    ;

    companion object {
        /**
         * Получить кнопку по id
         * */
        fun of(id: Int): TaskFooterButtonType {
            return TaskFooterButtonType.values().first { it.id == id }
        }
    }
}

private const val START_ID = -1

private const val PAUSE_ID = -2

private const val RESUME_ID = -3

private const val COMPLETE_ID = -4

private const val BRING_BACK_ID = -5
