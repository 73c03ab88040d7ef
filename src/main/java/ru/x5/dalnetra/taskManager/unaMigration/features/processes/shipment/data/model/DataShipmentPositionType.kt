package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

/**
 * Deprecated with an empty message, so uses warn without naming a replacement. Each documented
 * entry lists the actions allowed for that position type.
 */
@Deprecated("")
enum class DataShipmentPositionType {
    /**
     * Обычный товар
     * Действия: Редактирование количества
     */
    SIMPLE,

    /**
     * Маркированный товар при отгрузке по ЧЗ - внешние коды
     * Действия: Сканирование КИЗов, Проверка (сверка) состава гофрокороба
     */
    EXTERNAL_MARKING,

    /**
     * Маркированный товар при отгрузке по ЧЗ - внутренние коды
     * Действия: Генерация и наклейка стикеров, Синхронизация стикеров с СОУЗ
     */
    INTERNAL_MARKING,

    /**
     * Позиция, требующая указания данных по ветеринарным справкам
     * Действия: Редактирование номеров и дат отчетных документов
     */
    VETERINARY_RISK,

    /**
     * Позиция, требующая указания данных по ЕГАИС
     * Действия: Добавление справок Б при необходимости
     */
    EXCISABLE_ALC,
    NON_EXCISABLE_ALC
}
