/*
 * Lists the main screen's navigation and task-creation actions, each carrying a fixed
 * Russian-language label in eventName.
 */
package ru.x5.una.features.main.presentation.v2

/**
 * eventName is set per constant and is separate from the constant's name, so renaming a constant
 * leaves its label text unchanged.
 */
enum class MainV2AnalyticEvents(val eventName: String) {
    ALL_TASKS_CLICK("Переход на экран \"Все задачи\""),
    CREATE_TASK_CLICK("Создание задачи в UNA"),
    ADMINISTRATION_TASKS_CLICK("Переход на экран директора \"Все задачи администрации\""),
    EMPLOYEE_TASKS_CLICK("Переход на экран директора \"Все задачи для сотрудников\""),
    SEARCH_CLICK("Переход на экран \"Поиск\""),
    PROFILE_CLICK("Переход на экран \"Профиль сотрудника\""),
    STORE_TEAM_CLICK("Переход на экран \"Моя команда\""),
    ALL_PROCESSES_CLICK(" Переход на экран \"Все процессы\""),
}
