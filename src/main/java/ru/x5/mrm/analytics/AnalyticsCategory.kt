/*
 * Enumerates analytics categories, each pairing a constant with the readable Russian label kept in
 * categoryName. AnalyticsDelegateImpl takes one of these and passes it to MatomoAnalytics.create
 * to get the dispatcher that carries all of that delegate's events.
 */
package ru.x5.mrm.analytics

/**
 * categoryName is free text, and nothing in the enum makes labels unique across constants.
 */
enum class AnalyticsCategory(val categoryName: String) {
    ACTS_DISAGREEMENT("Акты разногласий"),
    CREATE_TASK("Создание задачи"),
    MANAGE_RC("Работа с РК"),
    CHANGE_RC("Изменение РК"),
    DAY_SCHEDULE("График дня"),
    DTO("ДТО"),
    EXPIRATION_CALCULATOR("Калькулятор сроков годности"),
    LAYOUT("Выкладка"),
    LAYOUT_RC("Выкладка с РК"),
    /**
     * MARKDOWN keeps an English label while MARKDOWN_INDIGO has a Russian one, so the two appear
     * as separate categories.
     */
    MARKDOWN("Markdown"),
    MARKDOWN_INDIGO("Уценка"),
    MARKING_CHECK("Проверка маркировки"),
    MULTI_SCAN("Верификация ценников"),
    PROMO_CALENDAR("Календарь акций"),
    PALLET_ACCEPTANCE("Поступления"),
    PLANOGRAM("Планограммы"),
    PROFILE("Профиль"),
    QUALITY_HOUR("Час качества"),
    SEAL_CONTROL_INITIAL("Первичный ввод пломб"),
    SEAL_CONTROL("Контроль пломб"),
    STATISTICS("Статистика"),
    SINGLE_SCAN("Проверить товар"),
    SUPERMARKET_EMPLOYEE("Супермаркет сотрудники"),
    SUPERMARKET_DEPARTMENTS("Супермаркет отделы"),
    SUPERMARKET_INFO("Супермаркет информация"),
    SUPERMARKET_VACANCIES("Супермаркет вакансии"),
    /**
     * The TASKS_ constants split task analytics by task type; TASKS itself is a separate category
     * from TASKS_ALL.
     */
    TASKS("Задачи"),
    TASKS_ALL("Все задачи"),
    TASKS_ADMIN("Задачи администрации"),
    TASKS_OLD_PRICE("Задачи по старой цене"),
    TASKS_EXPIRATION_DATE("Задачи сроков годности"),
    TASKS_TOP("Задачи доступности"),
    TASKS_SUPERMARKET("Другие задачи"),
    TASKS_STAFF("Задачи персонала"),
    TASKS_PLANOGRAM("Задачи планограммы"),
    TASKS_DTO("Задачи ДТО"),
    TASKS_SIMPLE_TASK("Отклонения"),
    TASKS_LOCAL_INVENTORY("Задачи ЛИ"),
    TASKS_PLANNING("Плановые задачи"),
    TASK_INSTRUCTION("Инструкция к задаче"),
    WRITE_OFF("Списание"),
    WRITE_OFF_GK("Списание в GK"),
    MANUFACTURE("Производство"),
    INVENTORY_LOCAL("Локальная инвентаризация по списку"),
    INVENTORY_ADAPTATION("Товары из задач для адаптации"),
    INNER_MARKING_CHECK("Проверка внутренней маркировки"),
    MANAGER_TASK_LIST_GK("Менеджер задач GK"),
    INNER_MARKING("Внутренняя маркировка"),
    RETURN_AND_RELOCATION("Возврат и перемещение"),
    SHIPMENT("Отгрузка"),
    PERSONAL_SALES("Личные продажи"),
    MRM_HOME("Главный экран МРМ"),
    /**
     * The label prefix does not encode the version: UNA_MAIN_V2 still starts with "UNA.", while
     * UNA_AWARDS uses "UNA v2:".
     */
    UNA_MAIN("UNA. Главный экран"),
    UNA_MAIN_V2("UNA. Главный экран V2"),
    UNA_SUPPORT_REQUEST_CREATION("UNA. Создание заявки в саппорт"),
    UNA_SUPPORT_REQUEST_COMMENTS("UNA. Мои заявки. Комментарии"),
    UNA_SUPPORT_CATALOGS("UNA. Создание заявки в саппорт. Список каталогов и тем"),
    UNA_MY_SUPPORT_REQUESTS_LIST("UNA. Мои заявки"),
    UNA_SUPPORT_DETAILED("UNA. Детальная информация о заявке в саппорт"),
    UNA_STORE_TEAM("UNA. Команда магазина"),
    UNA_SEARCH("UNA. Поиск процессов и задач"),
    UNA_AWARDS("UNA v2: Награды"),
    /**
     * Declaration order fixes each ordinal, so inserting a constant mid-list shifts the ordinals
     * after it.
     */
    PRINTER_SETTINGS("Настройки принтеров")
}
