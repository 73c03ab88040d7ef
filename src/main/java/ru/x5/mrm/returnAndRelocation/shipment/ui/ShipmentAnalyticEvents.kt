/*
 * Defines fixed event labels grouped by screen: each nested enum pairs a constant with a readable
 * Russian text held in eventName. The outer class has no state or methods, so it only serves as a
 * namespace, and a caller picks a label by its full path, for example
 * ShipmentAnalyticEvents.Scan.DATAMATRIX_SCAN.eventName.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui

/**
 * The enums are nested, not inner, so none of them needs an instance of this class to be used.
 */
class ShipmentAnalyticEvents {

    //ПЕРЕЧИСЛЕНИЕ ДОСТУПНЫХ ЭКРАНОВ
    //Список документов
    enum class DocumentListScreenEvent(val eventName: String){
        DOCUMENT_CLICK("Выбор документа отгрузки"),
    }
    //Экран документа
    enum class DocumentDetailsScreenEvent(val eventName: String){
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

    //Экран работы с товаром
    enum class PositionScreen(val eventName: String){
        PRODUCT_QUANTITY_EDIT_DONE("Завершение ввода количества (Готово)"),
        QUANTITY_CORRECTION("Завершение ввода измененного количества (Правка)"),
        QUANTITY_SUM("Завершение ввода количества (Сумма)"),

        BACK_CLICK("Выход с ЭФ работы с товаром"),


        DELETE_CLICK("Удалить"),
        INHERIT_QUANTITY("Перенять количество"),


        /**
         * One screen-open constant per product kind, so the label tells which product screen was
         * shown.
         */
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
        ADD_INTERNAL_MARKING_MANUALLY("Добавление кол-ва товара внутренней маркировки по ручному вводу"),
    }

    //Сканирование кодов
    enum class Scan(val eventName : String){
        DATAMATRIX_SCAN("Сканирование DМ"),
        INTERNAL_DATAMATRIX_SCAN("Добавление 1-го товара внутренней маркировки по DM"),

        ALCOHOL_CIS_AM_SCAN("Сканирование АМ"),
        ALCOHOL_SET_AM_SCAN("Сканирование АМ набора"),


        CIS_COMPLETE_CLICK("Завершение работы с маркированным товаром"),
        ALCOHOL_CIS_COMPLETE_CLICK("Завершение работы с алкогольным товаром"),
        ALCOHOL_SET_COMPLETE_CLICK("Завершение работы с набором"),

        CIS_SET_NOT_ALL_STAMPS_SCANNED_COMPLETE_CLICK("Подтверждение выхода при неполном отсканированном наборе")
    }

    //Партии товара ветеринарного риска
    enum class VetRiskStack(val eventName: String){
        CLOSE_CLICK("Отмена действий с партией"),
        QUANTITY_CHANGE("Изменение количества в партии товара"),
    }

    //Дата розлива
    enum class BottlingDate(val eventName: String){
        CLOSE_CLICK("Отмена действий с датой розлива"),
        DELETE_CLICK("Удалить дату розлива"),
        QUANTITY_CHANGE("Изменение количества в дате розлива")

    }


}
