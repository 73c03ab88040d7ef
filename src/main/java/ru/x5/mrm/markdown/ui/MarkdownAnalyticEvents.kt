/*
 * Groups analytics event labels into nested enums, one per area: the cart main screen, markdown
 * creation detail, the custom scanner and the AM restore dialog. Each constant carries a readable
 * Russian label in eventName, and the outer class holds no state.
 */
package ru.x5.mrm.markdown.ui

/**
 * Shared wording spliced into every custom scanner label so they all start the same way.
 */
private const val CUSTOM_SCANNER = "Кастомный сканер"

class MarkdownAnalyticEvents {

    enum class MainScreenEvent(val eventName: String) {
        OPEN_SCREEN("Открытие экрана корзины"),
        MARKDOWNS_TAB_SELECTED("Переход на список уценок в GK"),
        DELETE_PRODUCT("Удаление товара"),
        OPEN_FILTER("Открытие фильтра")
    }

    enum class DetailScreenEvent(val eventName: String) {
        OPEN_SCREEN("Открытие экрана создания уценки"),
        /**
         * Unlike most labels, this one ends in a colon and a space.
         */
        SCAN("Сканирование: "),
        ENTER_QUANTITY_MANUAL("Ввод количества или веса вручную"),
        EXIT_WITHOUT_SAVING("Выход без сохранения изменений"),
        CIS_NOT_SCANNED("Нажатие \"Марка не сканируется\""),
        DELETE_CIS_OR_AM("Удаление марки"),
        RESTORE_AM("Нажатие \"Восстановить AM\""),
        CREATE_MARKDOWN_TIMEOUT("Тайм-аут создания уценки в GK"),
        CREATE_MARKDOWN_BUSINESS_ERROR("Ошибка (бизнесовая) создания уценки в GK"),
        CREATE_MARKDOWN_SYSTEM_ERROR("Ошибка (системная) создания уценки в GK"),
        /**
         * Despite the success name, the label records that the markdown was created in GK but
         * passing that result to МРМ failed.
         */
        CREATE_MARKDOWN_SUCCESS_WITHOUT_MRM("Ошибка передачи в МРМ информации о созданной уценке в GK"),
        CREATE_MARKDOWN_SUCCESS("Успешное создание уценки в GK")
    }

    enum class DetailScanScreenEvent(val eventName: String) {
        /**
         * Like SCAN, this label ends in a colon and a space.
         */
        OPEN_SCREEN("Открытие экрана кастомного сканера: "),
        EXIT_WITHOUT_SAVING("$CUSTOM_SCANNER, выход без изменений"),
        CIS_NOT_SCANNED("$CUSTOM_SCANNER, нажатие \"Марка не сканируется\""),
        RESTORE_AM("$CUSTOM_SCANNER, нажатие \"Восстановить AM\"")
    }

    enum class RestoreAMEvent(val eventName: String) {
        READY("Нажатие \"Готово\" при восстановлении АМ"),
        NOT_READ("Нажата кнопка \"Не читается\" при восстановлении АМ"),
        ERROR_INPUT("Ошибка ввода серии и номера АМ"),
        AM_KIND_SELECT("Нажатие на выбор вида АМ при восстановлении АМ"),
        EXIT("Закрытие диалога \"Восстановить АМ\" без восстановления")
    }
}
