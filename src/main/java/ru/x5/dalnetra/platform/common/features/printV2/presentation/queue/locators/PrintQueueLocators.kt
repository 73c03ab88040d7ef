package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.locators

/**
 * Locators PrintQueue V2 presentation-слоя.
 *
 * Locator — это строковый идентификатор
 * UI-элемента.
 *
 * Пример:
 * QueuePositionCard_Name_0
 */
object PrintQueueLocators {

    /**
     * Список позиций очереди.
     */
    const val LIST = "PrintQueueComponentContent_List"

    /**
     * Кнопка возврата.
     */
    const val BACK_BUTTON = "PrintQueueComponentContent_BackButton"

    /**
     * Кнопка перехода к заданию печати.
     */
    const val EMPTY_STATE_TO_TASK_BUTTON = "PrintQueueComponentContent_EmptyStateToTaskButton"

    /**
     * Кнопка печати.
     */
    const val PRINT_BUTTON = "PrintQueueComponentContent_PrintButton"

    /**
     * Кнопка удаления.
     */
    const val DELETE_BUTTON = "PrintQueueComponentContent_DeleteButton"

    /**
     * Кнопка выбора всех позиций.
     */
    const val SELECT_ALL_BUTTON = "PrintQueueComponentContent_SelectAllButton"

    /**
     * Кнопка настроек.
     */
    const val SETTINGS_BUTTON = "PrintQueueComponentContent_SettingsButton"

    /**
     * Кнопка сортировки.
     */
    const val SORT_BUTTON = "PrintQueueComponentContent_SortButton"

    /**
     * Selectors bottom sheet сортировки.
     */
    object Sort {

        /**
         * Every sort-sheet id shares the PrintQueueSortContent_ prefix. Anything that finds these
         * elements by string must use the same constant, so changing a value changes what can be
         * found.
         */
        const val SHEET = "PrintQueueSortContent_Sheet"

        const val TITLE = "PrintQueueSortContent_Title"

        /**
         * One id serves every option row and carries no index, unlike Position. A lookup by it
         * matches all options, so one option has to be picked out by its text or order.
         */
        const val OPTION = "PrintQueueSortContent_Option"

        const val APPLY_BUTTON = "PrintQueueSortContent_ApplyButton"

        const val CANCEL_BUTTON = "PrintQueueSortContent_CancelButton"
    }

    /**
     * Selectors bottom sheet выбора layout.
     */
    object Layout {

        /**
         * These mirror Sort under the PrintQueueLayoutContent_ prefix, so the two sheets' ids stay
         * distinct even though the member names match.
         */
        const val SHEET = "PrintQueueLayoutContent_Sheet"

        const val TITLE = "PrintQueueLayoutContent_Title"

        /**
         * As with Sort.OPTION, this id is shared by all layout options and carries no index.
         */
        const val OPTION = "PrintQueueLayoutContent_Option"

        const val APPLY_BUTTON = "PrintQueueLayoutContent_ApplyButton"

        const val CANCEL_BUTTON = "PrintQueueLayoutContent_CancelButton"
    }

    /**
     * Selectors элементов карточки позиции.
     *
     * Все locator'ы зависят от номера
     * элемента.
     */
    object Position {

        /**
         * Контейнер строки целиком.
         */
        fun row(index: Int): String =
            "QueuePositionCard_Row_$index"

        /**
         * Статус проверки товара.
         */
        fun status(index: Int): String =
            "QueuePositionCard_Status_$index"

        /**
         * Checkbox выбора позиции.
         */
        fun checkbox(index: Int): String =
            "QueuePositionCard_Checkbox_$index"

        /**
         * Название товара.
         */
        fun name(index: Int): String =
            "QueuePositionCard_Name_$index"

        /**
         * PLU товара.
         */
        fun plu(index: Int): String =
            "QueuePositionCard_Plu_$index"

        /**
         * Остаток товара.
         */
        fun stock(index: Int): String =
            "QueuePositionCard_Stock_$index"

        /**
         * Текущая цена.
         */
        fun price(index: Int): String =
            "QueuePositionCard_Price_$index"

        /**
         * Старая цена.
         */
        fun oldPrice(index: Int): String =
            "QueuePositionCard_OldPrice_$index"

        /**
         * Поле количества копий.
         */
        fun copyCount(index: Int): String =
            "QueuePositionCard_CopyCount_$index"

        /**
         * Кнопка выбора layout
         * конкретной позиции.
         */
        fun layoutButton(index: Int): String =
            "QueuePositionCard_LayoutButton_$index"

        /**
         * Изображение товара.
         */
        fun photo(index: Int): String =
            "QueuePositionCard_Photo_$index"
    }
}
