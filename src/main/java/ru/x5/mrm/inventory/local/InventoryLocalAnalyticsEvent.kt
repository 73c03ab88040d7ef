/*
 * Enum constants naming user actions in the local inventory flows: the list and its sorting,
 * creating and renaming, the detail screen and item deletion, and position counting with its
 * sorting. Each constant carries one fixed Russian label in eventName, and callers pick a constant
 * rather than building the text.
 */
package ru.x5.mrm.inventory.local

/**
 * eventName is the only data a constant holds, so two constants differ by name and label alone.
 */
enum class InventoryLocalAnalyticsEvent(val eventName: String) {
    CREATE_INVENTORY_LOCAL("Создание ЛИ"),
    SORTING_LIST_INVENTORY_LOCAL("Сортировка списка ЛИ"),
    /**
     * The creation-date and name sorts each have an ascending constant and a _DESCENDING twin,
     * told apart only by the direction in brackets.
     */
    SORTING_CREATION_DATE("Выбор сортировки списка ЛИ по дате создания (Возрастание)"),
    SORTING_CREATION_DATE_DESCENDING("Выбор сортировки списка ЛИ по дате создания (Убывание)"),
    SORTING_TYPE_LOCAL_INVENTORY("Выбор сортировки списка ЛИ по типу ЛИ"),
    SORTING_NAME("Выбор сортировки списка ЛИ по наименованию ЛИ (Возрастание)"),
    SORTING_NAME_DESCENDING("Выбор сортировки списка ЛИ по наименованию ЛИ (Убывание)"),
    SORTING_EXIT("Отказ от сортировки списка ЛИ"),
    SORTING_CONFIRM("Применение сортировки списка ЛИ"),
    CREATE_NEW_EXIT("Отказ от создания ЛИ"),
    EDIT_NAME("Изменение наименования ЛИ"),
    MOVE_ON_INVENTORY_DETAIL("Переход в ЛИ"),
    DETAIL_OPEN_SCAN("Вызов экранного сканера"),
    DETAIL_DELETE("Нажата Удалить товар"),
    DETAIL_DELETE_DIALOG_CLOSE("Отказ от удаления товара"),
    /**
     * Success and failure of the delete confirmation are separate constants, so the outcome must
     * be known before one is chosen.
     */
    DETAIL_DELETE_DIALOG_CONFIRM_SUCCESS("Успешное удаление товара"),
    DETAIL_DELETE_DIALOG_CONFIRM_FAILURE("Ошибка удаления"),
    SORTING_LIST_INVENTORY_ITEMS("Сортитовка списка товаров ЛИ"),
    POSITION_COUNTING_OPEN_PLU_LIST("Просмотр ШК товара"),
    POSITION_COUNTING_OPEN_PLANOGRAM_LIST("Местоположение товара"),
    POSITION_COUNTING_SAVE("Сохраненить кол-во"),
    POSITION_COUNTING_EDIT("Правка кол-ва"),
    POSITION_COUNTING_SUM("Сумма кол-ва"),
    SORTING_POSITION_LIST_EXIT("Отмена выбора сортировки товаров"),
    SORTING_POSITION_LIST_CONFIRM("Применение сортировки товаров"),
    /**
     * The escaped quotes put literal double quotes around the sort name inside the label.
     */
    SORTING_POSITION_LAST_COUNTED("Выбор сортировки товаров \"Последний посчитанный сверху\""),
    SORTING_POSITION_NOT_COUNTED("Выбор сортировки товаров \"Не посчитанный сверху\""),
    SORTING_POSITION_UNIT("Выбор сортировки товаров \"По единицам измерения\"")
}
