/*
 * Lists the kinds of event that can happen inside a screen, each paired with a Russian label in
 * value. UserActionEvent carries one of these constants as its event field, next to a level and an
 * action. UserActionEventWithText takes a free-form String in place of this enum.
 */
package ru.x5.una.loggers.userActions.logger.model

/***
 ** Тип события внутри экрана.
 ** Здесь стоит заносить только те события, которые относятся к одной группе дейтствий.
 */
enum class UserActionEventType(val value: String) {
    AUTHORIZATION("Авторизация"),
    EXIT("Выход из приложения"),

    LOADING_RTO_MONTHLY_WIDGET_ERROR("Ошибка загрузки виджета РТО"),
    LOADING_HAPPINESS_WIDGET_ERROR("Ошибка загрузки виджета индекс счастья"),
    LOADING_WORK_SHIFT_ERROR("Ошибка загрузки рабочей смены"),
    LOADING_AWARDS_ERROR("Ошибка загрузки наград"),

    LOADING_TASK_ERROR("Ошибка загрузки задач"),

    LOADING_PROCESSES_ERROR("Ошибка загрузки процессов"),

    LOADING_SUPPORT_CATALOG_LIST_ERROR("\u041e\u0448\u0438\u0431\u043aa загрузки списка групп заявок"),
    LOADING_SUPPORT_CATALOG_LEVEL_LIST_ERROR("Ошибка загрузки списка типов заявок"),
    LOADING_SUPPORT_OPEN_SUPPORT_CREATION_ERROR("Ошибка загрузки шаблона заявки"),

    SUCCESS("Успешно"),
    CAMERA_ACCESS_ERROR("Ошибка доступа к камере"),
    TASK_CREATION_ERROR("Ошибка создания задачи"),
    /**
     * The inner quotes are escaped, so the widget name keeps its quotation marks inside the label.
     */
    LOADING_TODAY_TASKS_WIDGET_ERROR("Ошибка загрузки виджета \"Выполнено задач за сегодня\""),
    LOADING_RTO_DAILY_WIDGET_ERROR("Ошибка загрузки виджета \"РТО сегодня\""),
    LOADING_PRICE_VERIFICATION_WIDGET_ERROR("Ошибка загрузки виджета \"Верификация цен\""),

    LOADING_DATA_ERROR("Ошибка загрузки данных"),

    /**
     * Has the same label as LOADING_PROCESSES_ERROR, so anything keyed only on value cannot tell
     * the two apart; only the constant name does.
     */
    PROCESSES_LOADING_ERROR("Ошибка загрузки процессов"),

    PLANOGRAM_MISSING("Отсутствует планограмма"),

    SCANNER_SCANNED_BARCODE_OR_LABEL("Отсканирован ШК или этикетка"),
    SCANNER_PRODUCT_NOT_FOUND_IN_GK("Товар не найден в системе GK"),
    SCANNER_SCANNED_INTERNAL_MARKING("Отсканирован товар ВМ"),
    SCANNER_UNKNOWN_ERROR("Неизвестная ошибка"),
    SCANNER_SCANNED_ALCOHOL_BOX("Отсканирован алкогольный короб"),
    SCANNER_SCANNED_ALCOHOL_STAMP("Отсканирована алкогольная марка"),
    SCANNER_SCANNED_PRICE_TAG("Отсканирован ценник"),
    /**
     * Has the same label as SCANNER_SCANNED_INTERNAL_MARKING, so the two differ only by constant
     * name.
     */
    SCANNER_SCANNED_PRODUCT_VM("Отсканирован товар ВМ"),
    SCANNER_SCANNED_PRODUCT_CIS("Отсканирован КИЗ"),

    SUPPORT_CREATION_ERROR("Ошибка создания заявки"),
}
