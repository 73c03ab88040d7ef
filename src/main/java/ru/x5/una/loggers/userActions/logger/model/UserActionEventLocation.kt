/*
 * Maps each app screen to a fixed Russian display name held in value. UserActionEventWithText uses
 * it for its optional location and parent fields, so a custom event can name its own screen and a
 * second, parent screen.
 */
package ru.x5.una.loggers.userActions.logger.model

/***
 ** Определяем интересующие нас имена активити (название экрана).
 */
enum class UserActionEventLocation(val value: String) {
    /**
     * The Russian value, not the constant name, is the readable label, so renaming a constant
     * leaves its label unchanged.
     */
    MAIN("Главная"),
    PROFILE("Мой профиль"),
    LOGIN("Логин"),
    EMPLOYEE_PROFILE("Профиль сотрудника"),
    CAMERA("Камера"),

    MY_TEAM("Моя команда"),
    AWARDS("Награды"),
    TASK_CREATION("Создание задачи"),
    TASK_DESCRIPTION("Описание задачи"),
    TASKS_LIST("Задачи сотрудника"),
    TASKS_LIST_ADMIN("Задачи администрации"),
    STATISTICS("Статистика"),
    VERIFICATION_STATISTICS("Статистика верификации"),
    PRODUCT_CARD("Карточка товара"),
    SCANNER("Сканер"),
    SUPPORT_CATALOG_LIST("Каталог заявок"),
    SUPPORT_CREATION("Создание заявки"),
    PROCESSES("Процессы"),
    SEARCH("Поиск"),
    PRINT_QUEUE("Очередь печати")
}
