/*
 * Lists task analytics events, each constant holding its fixed Russian event label in eventName.
 */
package ru.x5.mrm.top.v2

enum class TopTaskAnalyticsEvent(val eventName: String) {

    OPEN_DETAIL("Доступность V2. Открытие экрана задачи"),
    CREATE_LOCAL_INVENTORY("Доступность V2. Нет товара. Успешное создание ЛИ в ГК"),
    RELEASE_LOCAL_INVENTORY("Доступность V2. Нет товара. Успешная проводка ЛИ в ГК")
}
