package ru.x5.mrm.userPermission.permissions.main

/**
 * Разрешения на главную страницу
 */

enum class MainUserPermissionType {

    // Переход на страницу расписания
    MAIN_SCHEDULE,

    // Секция заданий (Мои задания)
    MAIN_TASKS_MY_TASKS,

    // Секция заданий (Задания по магазину)
    MAIN_TASKS_STORE_TASKS,

    // Секция заданий (Выставление нового)
    MAIN_TASKS_NEW_TASK,

    // Секция заданий (Мои задания управленца)
    MAIN_TASKS_ADMINISTRATION,

    // Секция заданий (Жалобы)
    MAIN_TASKS_COMPLAINTS,

    // Секция заданий (Проверка цен)
    MAIN_TASKS_OLD_PRICE,

    // Секция заданий (Проверка скоро к просрочке)
    MAIN_TASKS_CHECK_EXPIRATION,

    // Секция заданий (Проверка полка)
    MAIN_TASKS_CHECK_SHELF,

    // Секция заданий (Другие)
    MAIN_TASKS_OTHER,

    // Секция заданий (Персональные)
    MAIN_TASKS_PERSONAL,

    // Задания по ДТО
    MAIN_TASKS_DTO,

    // Раздел заданий (Разместить)
    MAIN_TASKS_PLANOGRAM,

    // Все простые задания
    MAIN_TASKS_SIMPLE,

    // Местная инвентаризация
    MAIN_TASKS_LOCAL_INVENTORY,

    // Задание по плану
    MAIN_TASKS_PLAN,

    // Задания управленца ГК
    MAIN_TASKS_MANAGER_GK,

    // Раздел все задания
    MAIN_ALL_TASKS,

    // Раздел "Сотрудники"
    MAIN_SUPERMARKET_EMPLOYEES,

    // Раздел "Отделы"
    MAIN_SUPERMARKET_DEPARTMENTS,

    // Раздел "Информация"
    MAIN_SUPERMARKET_INFORMATION,

    // Раздел "Дашборд"
    MAIN_SUPERMARKET_DASHBOARD,

    // Раздел УКК (Час качества)
    MAIN_ITEMS_QUALITY_HOUR,

    // Ценовой поток
    MAIN_ITEMS_MARKDOWN,

    // Списания
    MAIN_ITEMS_WRITE_OFF,

    // Списания
    MAIN_ITEMS_WRITE_OFF_GK,

    // Размещение
    MAIN_ITEMS_PLACING,

    // Календарь
    MAIN_ITEMS_CALENDAR,

    // ДТО
    MAIN_ITEMS_DTO,

    // Блок Markdown Индиго
    MAIN_ITEMS_MARKDOWN_INDIGO,

    // Инвентаризация
    MAIN_ITEMS_INVENTORY,

    // Статистика
    MAIN_ITEMS_STATISTIC,

    // Акты расхождения
    MAIN_ITEMS_ACTS_DISAGREEMENT,

    // Контроль пломб
    MAIN_ITEMS_SEAL_CONTROL,

    // Выкладка товара (Планограммы)
    MAIN_ITEMS_PLANOGRAM,

    // Приемка палет
    MAIN_ITEMS_PALLET_ACCEPTANCE,

    // Производство
    MAIN_ITEMS_MANUFACTURE,

    // Контроль 5го поста
    MAIN_ITEMS_5POST,

    // Разноска палет
    MAIN_ITEMS_PALLET_SORTING,

    // Размещение РЦ
    MAIN_ITEMS_PLACING_RC,

    // Управление РЦ
    MAIN_ITEMS_MANAGE_RC,

    // Внутренняя маркировка
    MAIN_ITEMS_INNER_MARKING,

    // Маршруты
    MAIN_ITEMS_SHIPMENT,

    // Сканер (Проверка товара)
    MAIN_SCANNER_ITEM_CHECK,

    // Сканер (Калькулятор сроков годности)
    MAIN_SCANNER_EXPIRATION_CALCULATOR,

    // Сканер (Проверка ценника)
    MAIN_SCANNER_PRICE_TAG_CHECK,

    // Сканер (Контроль жарочного цеха)
    MAIN_SCANNER_COOKED_FACTORY_CHECK,

    // Сканер (Проверка маркировки)
    MAIN_SCANNER_MARKING_CHECK,

    // Касса
    MAIN_CASH,

    // На эксплуатацию
    MAIN_TO_EXPLOITATION,

    /**
     * The semicolon closes the entry list before the companion object, so new entries go above
     * this line.
     */
    MAIN_ITEMS_BASKET_PRODUCTS;

    /**
     * These lists group entries by main-page area. Membership comes from the lists, not the name
     * prefix: MAIN_SCHEDULE and MAIN_SUPERMARKET_DASHBOARD are in none of them.
     */
    companion object {
        /**
         * Also includes MAIN_ALL_TASKS and MAIN_CASH, which lack the MAIN_TASKS_ prefix.
         */
        val tasksSection =
            listOf(MAIN_TASKS_MY_TASKS, MAIN_TASKS_STORE_TASKS, MAIN_TASKS_NEW_TASK, MAIN_TASKS_ADMINISTRATION, MAIN_TASKS_COMPLAINTS, MAIN_TASKS_OLD_PRICE, MAIN_TASKS_CHECK_EXPIRATION, MAIN_TASKS_CHECK_SHELF, MAIN_TASKS_OTHER, MAIN_TASKS_PERSONAL, MAIN_TASKS_DTO, MAIN_TASKS_PLANOGRAM, MAIN_TASKS_SIMPLE, MAIN_TASKS_LOCAL_INVENTORY, MAIN_TASKS_PLAN, MAIN_ALL_TASKS, MAIN_CASH, MAIN_TASKS_MANAGER_GK)

        /**
         * Includes four MAIN_ITEMS_ entries (statistic, planogram, calendar, DTO), which
         * itemsSection leaves out, so each of them sits in just one of the two lists.
         */
        val storeSection =
            listOf(MAIN_SUPERMARKET_EMPLOYEES, MAIN_SUPERMARKET_DEPARTMENTS, MAIN_SUPERMARKET_INFORMATION, MAIN_ITEMS_STATISTIC,
                    MAIN_ITEMS_PLANOGRAM, MAIN_ITEMS_CALENDAR, MAIN_ITEMS_DTO, MAIN_TO_EXPLOITATION)

        val itemsSection =
            listOf(MAIN_ITEMS_QUALITY_HOUR, MAIN_ITEMS_MARKDOWN, MAIN_ITEMS_WRITE_OFF, MAIN_ITEMS_WRITE_OFF_GK, MAIN_ITEMS_PLACING, MAIN_ITEMS_MARKDOWN_INDIGO, MAIN_ITEMS_INVENTORY,
                    MAIN_ITEMS_ACTS_DISAGREEMENT, MAIN_ITEMS_SEAL_CONTROL, MAIN_ITEMS_PALLET_ACCEPTANCE, MAIN_ITEMS_MANUFACTURE, MAIN_ITEMS_5POST, MAIN_ITEMS_PALLET_SORTING,
                    MAIN_ITEMS_PLACING_RC, MAIN_ITEMS_MANAGE_RC, MAIN_ITEMS_INNER_MARKING, MAIN_ITEMS_SHIPMENT, MAIN_ITEMS_BASKET_PRODUCTS)

        /**
         * Lists every MAIN_SCANNER_ entry, so a new scanner entry must be added here to be grouped
         * with the rest.
         */
        val scannerSection =
            listOf(MAIN_SCANNER_ITEM_CHECK, MAIN_SCANNER_EXPIRATION_CALCULATOR, MAIN_SCANNER_PRICE_TAG_CHECK, MAIN_SCANNER_COOKED_FACTORY_CHECK, MAIN_SCANNER_MARKING_CHECK)

        /**
         * Every entry here also appears in itemsSection, so the lists overlap rather than split
         * the enum.
         */
        val acceptanceAndReturnSection =
            listOf(MAIN_ITEMS_ACTS_DISAGREEMENT, MAIN_ITEMS_PALLET_ACCEPTANCE, MAIN_ITEMS_SHIPMENT)

        /**
         * This is likewise a subset of itemsSection: write-off GK, inventory and basket products.
         */
        val itemsSectionHD =
            listOf(MAIN_ITEMS_WRITE_OFF_GK, MAIN_ITEMS_INVENTORY, MAIN_ITEMS_BASKET_PRODUCTS)

    }
}
