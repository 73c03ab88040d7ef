/*
 * Defines the analytics events for the printer settings flow, each with a Russian label in
 * eventName. The events are grouped by printer kind (thermo, system, mobile), between events for
 * opening and closing the settings.
 */
package ru.x5.mrm.printPriceTag

/**
 * eventName is a separate label string, so renaming a constant does not change the reported label.
 */
enum class AnalyticsEvent(val eventName: String){
    OPEN_PRINTER_SETTINGS("Открыта настройка принтеров"),
    DISABLE_THERMO_PRINTER_SETTING("Отключение термопринтеров"),
    ENABLE_THERMO_PRINTER_SETTING("Включение термопринтеров"),
    OPEN_THERMO_PRINTER_LIST("Список термопринтеров"),
    CHANGE_THERMO_PRINTER_SETTING("Изменение термопринтера"),
    UNCHANGE_THERMO_PRINTER_SETTING("Отказ от изменения термопринтера"),
    /**
     * System printers have no enable or disable events, unlike thermo and mobile printers.
     */
    OPEN_SYSTEM_PRINTER_LIST("Список стационарных принтеров"),
    CHANGE_SYSTEM_PRINTER_SETTING("Изменение стационарного принтера"),
    UNCHANGE_SYSTEM_PRINTER_SETTING("Отказ от изменения стационарного принтера"),
    DISABLE_MOBILE_PRINTER_SETTING("Отключение мобильного принтера"),
    ENABLE_MOBILE_PRINTER_SETTING("Включение мобильного принтера"),
    OPEN_MOBILE_PRINTER_LIST("Список мобильных принтеров"),
    CHANGE_MOBILE_PRINTER_SETTING("Изменение мобильного принтера"),
    UNCHANGE_MOBILE_PRINTER_SETTING("Отказ от изменения мобильного принтера"),
    CLOSE_PRINTER_SETTINGS("Закрыта настройка принтеров")
}
