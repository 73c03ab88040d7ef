/*
 * Lists the task filter categories, each tied to an integer id from the private constants below.
 * `of` maps an id back to its entry by scanning `values()` in declaration order, and it throws
 * NoSuchElementException when no entry has that id.
 */
package ru.x5.mrm.core.task

/**
 * Тип кнопки фильтра
 * @property id идентификатор категории задач
 * */
enum class TaskFilterButtonType(val id: Int) {
    ALL(ALL_ID),
    ADMIN(ADMIN_TASK_ID),
    OLD_PRICE(OLD_PRICE_TASK_ID),
    EXPIRATION_DATE(EXPIRATION_DATE_TASK_ID),
    TOP(TOP_TASK_ID),
    SUPERMARKET(SUPERMARKET_TASK_ID),
    STAFF(STAFF_TASK_ID),
    DTO(DTO_ID),
    PLANOGRAM(PLANOGRAM_TASK_ID),
    SIMPLE_TASK(SIMPLE_TASK_ID)
    ;

    companion object {
        /**
         * Получить кнопку фильтрации по id
         * */
        fun of(id: Int): TaskFilterButtonType = TaskFilterButtonType.values().first { it.id == id }
    }
}

/**
 * The ids run from 0 to 9 with no gaps or repeats, so `of` finds exactly one entry for each of
 * these values.
 */
private const val ALL_ID = 0

private const val ADMIN_TASK_ID = 1

private const val OLD_PRICE_TASK_ID = 2

private const val EXPIRATION_DATE_TASK_ID = 3

private const val TOP_TASK_ID = 4

private const val SUPERMARKET_TASK_ID = 5

private const val STAFF_TASK_ID = 6

private const val DTO_ID = 7
private const val PLANOGRAM_TASK_ID = 8
private const val SIMPLE_TASK_ID = 9
