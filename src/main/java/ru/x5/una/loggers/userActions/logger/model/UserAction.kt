/*
 * Lists user actions as constants, each pairing its name with a readable Russian label in value.
 * The constants fall into loosely ordered groups: loads, clicks, task swipes, task filters,
 * printing and support requests.
 */
package ru.x5.una.loggers.userActions.logger.model

/**
 * value is the only property and no entry overrides anything, so each constant is just a name
 * bound to its label string.
 */
enum class UserAction(val value: String) {
    AUTHORIZATION(value = "Авторизация"),
    RTO_WIDGET_LOADING(value = "Загрузка виджета РТО"),
    /**
     * The escaped quotes become literal double quote characters inside the label.
     */
    RTO_TODAY_WIDGET_LOADING(value = "Загрузка виджета \"РТО сегодня\""),
    HAPPINESS_INDEX_WIDGET_LOADING(value = "Загрузка виджета индекс счастья"),
    WORK_SHIFT_LOADING(value = "Загрузка рабочей смены"),
    AWARDS_LOADING(value = "Загрузка наград"),
    TASKS_LOADING(value = "Загрузка задач"),
    PROCESSES_LOADING(value = "Загрузка процессов"),
    EXIT(value = "Выход из приложения"),

    /**
     * Most click entries share the same leading word in their label, followed by the target.
     */
    SETTINGS_CLICK(value = "Клик настройки"),
    PHOTO_CLICK(value = "Клик Фото"),
    /**
     * SEARCH_ON_CLICK and SEARCH_CLICK carry different labels, so the two stay distinguishable by
     * value.
     */
    SEARCH_ON_CLICK(value = "Клик на поиске"),
    AWARDS_CLICK(value = "Клик награды"),
    NEW_TASK_CLICK(value = "Клик новая задача"),
    ON_TASK_CLICK(value = "Клик по задаче"),
    CREATE_TASK_CLICK(value = "Клик создать задачу"),

    TODAY_TASKS_WIDGET_LOADING(value = "Загрузка виджета \"Выполнено задач за сегодня\""),
    PRICE_VERIFICATION_WIDGET_LOADING(value = "Загрузка виджета \"Верификация цен\""),

    /**
     * This label names no specific widget or section, unlike the other loading entries.
     */
    DATA_LOADING(
        value = "Загрузка данных"
    ),

    PRICE_TAG_PRINT_CLICK(value = "Клик печать ценника"),
    PRICE_TAG_TEMPLATE_CLICK(value = "Клик шаблон ценника"),
    PLANOGRAM_PLACEMENT_CLICK(value = "Клик найти в зале"),
    MARKDOWN_CLICK(value = "Клик маркдаун"),
    WRITE_OFF_CLICK(value = "Клик списание"),
    MARKDOWN_APPLICATION_CLICK(value = "Клик уценка"),

    SUPPORT_CREATION_CLICK(value = "Клик создать заявку"),

    PROCESSES_CLICK(value = "Клик процессы"),
    ACTS_DISAGREEMENT_CLICK(value = "Клик акты разногласий"),
    PRICE_TAG_VERIFICATION_CLICK(value = "Клик верификация ценников"),
    RETURN_AND_RELOCATION_CLICK(value = "Клик возврат и перемещение"),
    POST_PRODUCTS_CLICK(value = "Клик выкладка"),
    INVENTORY_CLICK(value = "Клик инвентаризация"),
    EXPIRATION_DATES_CALCULATOR_CLICK(value = "Клик калькулятор сроков годности"),
    PLANOGRAM_CLICK(value = "Клик планограммы"),
    ACCEPTANCE_CLICK(value = "Клик поступления"),
    FIVE_POST_CLICK(value = "Клик посылки"),
    MANUFACTURE_CLICK(value = "Клик производство"),
    SHOP_EQUIPMENT_REGISTRY_CLICK(value = "Клик реестр ДТО"),
    PROMO_LIST_CLICK(value = "Клик список акций"),
    STATISTICS_CLICK(value = "Клик статистика"),
    VERIFICATION_STATISTICS_CLICK(value = "Клик статистика верификации"),
    SCANNER_BUTTON(value = "Кнопка Сканер"),
    TASKS_LIST_ADMIN_CLICK(value = "Клик задачи администрации"),
    TASKS_LIST_EMPLOYEE_CLICK(value = "Клик задачи сотрудника"),
    TASKS_LIST_ARCHIVE_CLICK(value = "Клик архив задач"),
    SEARCH_CLICK(value = "Клик поиск"),

    /**
     * Swipe actions on a task, labeled as swipes rather than clicks.
     */
    TASKS_REJECT(value = "Свайп отклонить"),
    TASKS_REASIGN(value = "Свайп назначить"),

    /**
     * Each filter label is the same filter word followed by the filter's name.
     */
    FILTER_DTO(value = "Фильтр ДТО"),
    FILTER_ALL(value = "Фильтр Все задачи"),
    FILTER_MY(value = "Фильтр Мои задачи"),
    FILTER_CO(value = "Фильтр Администрация"),
    FILTER_UPDATING_PRODUCTS(value = "Фильтр Актуализация товаров"),
    FILTER_NEW_PLANOGRAM(value = "Фильтр Планограммы"),
    FILTER_EXPIRATION_DATES(value = "Фильтр Сроки годности"),
    FILTER_UPDATE_PRICE_TAG(value = "Фильтр Обновить ценник"),
    FILTER_STAFF(value = "Фильтр Персонал"),
    FILTER_NOTIFICATION(value = "Фильтр Оповещения"),
    FILTER_OTHER(value = "Фильтр Другое"),
    FILTER_AVAILABILITY(value = "Фильтр Доступность"),
    FILTER_PLANNED(value = "Фильтр Плановые"),
    FILTER_MANGER_GK(value = "Фильтр Менеджер ГК"),

    PRINT_QUEUE_CLICK(value = "Клик очередь на печать"),
    /**
     * Shares its label with SETTINGS_CLICK, so the value string alone cannot tell these two
     * entries apart.
     */
    PRINT_SETTINGS_CLICK(value = "Клик настройки"),
    SIZE_PRICE_CLICK(value = "Клик размер ценника"),
    DELETE_PRINT_QUEUE_CLICK(value = "Клик удалить из очереди"),
    PRINT_CLICK(value = "Клик напечатать"),

    /**
     * Support-request entries: these labels name an opened list or screen or a chosen action
     * instead of starting with the click word.
     */
    SUPPORT_CLICK(value = "Выбор действий по заявкам"),
    MY_SUPPORT_LIST_CLICK(value = "Мои заявки"),
    MY_SUPPORT_CATALOG_LIST_CLICK(value = "Открыт список каталогов"),

    SUPPORT_CREATION(value = "Открыт экран создания заявок"),

    /**
     * Last entry has no trailing comma; Kotlin accepts either form, and a new entry after it needs
     * a comma here.
     */
    SUPPORT_CREATION_SUCCESS(value = "Создана заявка в саппорт")

}
