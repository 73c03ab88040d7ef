/*
 * Groups shipment analytics events into nested enums, one per screen or modal area, where each
 * constant carries a fixed display text in its eventName property. The outer class holds no state
 * and declares nothing but these enums; because they are nested rather than inner, a constant is
 * reached as ShipmentAnalyticEvents.Scan.DATAMATRIX_SCAN without creating an instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation

class ShipmentAnalyticEvents {

    /**
     * A constant's Kotlin name and its eventName are separate values, so renaming a constant
     * leaves the text in eventName unchanged, and editing the text leaves the constant's name and
     * ordinal unchanged.
     */
    enum class DocumentListScreenEvent(val eventName: String) {
        DOCUMENT_CLICK("Выбор документа отгрузки")
    }

    /**
     * Events for the shipment document details screen, covering completion of the document and its
     * outcomes, manual product choice and the on-screen scanner flow.
     */
    enum class DocumentDetailsScreenEvent(val eventName: String) {
        INFO_EXPAND("Развернутое описание документа отгрузки"),
        COMPLETE_CLICK("Завершить документ отгрузки товаров государственной маркировки"),
        COMPLETE_ERROR("Ошибка завершения документа"),
        COMPLETE_CANCEL("Отмена завершения документа"),
        COMPLETE_DONE("Окончание работы с документом"),
        PRODUCT_CLICK("Ручной выбор товара"),
        PRODUCT_SCAN_CLICK("Документ отгрузки, вызов экранного сканера"),
        PRODUCT_SCAN("Сканирование товара"),
        PRODUCT_NOT_FOUND("Ошибка поиска товара"),
        PRODUCT_SCAN_MANUAL_ENTER("Ручной ввод товара"),
        PRODUCT_SCAN_BACK_CLICK("Выход с ЭФ экранного сканера")
    }

    /**
     * Events for the product position screen: screen opening per product kind, quantity entry
     * outcomes, and deletions split by product kind into position and mark removal.
     */
    enum class PositionScreen(val eventName: String) {
        PRODUCT_QUANTITY_EDIT_DONE("Завершение ввода количества (Готово)"),
        QUANTITY_CORRECTION("Завершение ввода измененного количества (Правка)"),
        QUANTITY_SUM("Завершение ввода количества (Сумма)"),
        BACK_CLICK("Выход с ЭФ работы с товаром"),
        DELETE_CLICK("Удалить"),
        INHERIT_QUANTITY("Перенять количество"),
        SIMPLE_SCREEN_OPEN("Открыта ЭФ обычного товара"),
        VET_RISK_SCREEN_OPEN("Открыта ЭФ товара вет-риска"),
        VET_RISK_WITH_STACKS_SCREEN_OPEN("Открыта ЭФ товара вет-риска с партиями"),
        NON_CIS_SCREEN_OPEN("Открыта ЭФ неакцизного алкоголя"),
        NON_CIS_WITH_BOTTLING_DATES_SCREEN_OPEN("Открыта ЭФ неакцизного алкоголя с партиями"),
        CIS_SCREEN_OPEN("Открыта ЭФ маркированного товара"),
        INTERNAL_CIS_SCREEN_OPEN("Открыта ЭФ товара внутренней маркировки"),
        ALCOHOL_CIS_SCREEN_OPEN("Открыта ЭФ алкогольного товара"),
        ALCOHOL_SET_SCREEN_OPEN("Открыта ЭФ алкогольного набора"),
        PRODUCT_AUTO_SUM("Автосуммирование весового товара"),
        CIS_DELETE_CLICK("Удалить позицию маркированного товара"),
        ALCOHOL_CIS_DELETE_CLICK("Удалить позицию алкогольного товара"),
        ALCOHOL_SET_DELETE_CLICK("Удалить позицию алкогольного набора"),
        CIS_DELETE_MARK("Удалить марку маркированного товара"),
        ALCOHOL_CIS_DELETE_MARK("Удалить марку алкогольного товара"),
        ALCOHOL_SET_DELETE_MARK("Удалить марку алкогольного набора"),
        DELETE_CONFIRM_CLICK("Подтверждение удаления позиции"),
        DELETE_INTERNAL_MARKING("Удаление количества товара внутренней маркировки"),
        BOTTLING_DATE_MODAL_SHEET_OPEN("Открытие модального даты розлива"),
        VET_RISK_STACK_MODAL_OPEN("Открытие модального окна партии товара"),
        DELETE_CANCEL_CLICK("Отмена удаления"),
        ADD_INTERNAL_MARKING_MANUALLY("Добавление кол-ва товара внутренней маркировки по ручному вводу")
    }

    /**
     * Scan and completion events for marked and alcohol products; the last constant covers
     * confirming exit when a set is only partly scanned.
     */
    enum class Scan(val eventName: String) {
        DATAMATRIX_SCAN("Сканирование DМ"),
        INTERNAL_DATAMATRIX_SCAN("Добавление 1-го товара внутренней маркировки по DM"),
        ALCOHOL_CIS_AM_SCAN("Сканирование АМ"),
        ALCOHOL_SET_AM_SCAN("Сканирование АМ набора"),
        CIS_COMPLETE_CLICK("Завершение работы с маркированным товаром"),
        ALCOHOL_CIS_COMPLETE_CLICK("Завершение работы с алкогольным товаром"),
        ALCOHOL_SET_COMPLETE_CLICK("Завершение работы с набором"),
        CIS_SET_NOT_ALL_STAMPS_SCANNED_COMPLETE_CLICK("Подтверждение выхода при неполном отсканированном наборе")
    }

    /**
     * CLOSE_CLICK and QUANTITY_CHANGE also appear in BottlingDate with different texts, so the
     * enclosing enum type is what tells them apart.
     */
    enum class VetRiskStack(val eventName: String) {
        CLOSE_CLICK("Отмена действий с партией"),
        QUANTITY_CHANGE("Изменение количества в партии товара"),
    }

    enum class BottlingDate(val eventName: String) {
        CLOSE_CLICK("Отмена действий с датой розлива"),
        DELETE_CLICK("Удалить дату розлива"),
        /**
         * The trailing comma after the last constant is valid Kotlin, so a new constant can be
         * appended below without editing this line.
         */
        QUANTITY_CHANGE("Изменение количества в дате розлива"),
    }
}
