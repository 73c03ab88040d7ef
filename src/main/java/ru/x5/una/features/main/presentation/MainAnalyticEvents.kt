/*
 * Groups main-screen analytics events; each enum constant carries a fixed Russian-language name
 * string in eventName.
 */
package ru.x5.una.features.main.presentation

class MainAnalyticEvents {

    enum class MainScreenEvent(val eventName: String) {
        MOVE_TO_MRM(eventName = "Переход к виду МРМ"),
        MOVE_TO_TASK(eventName = "С главной в задачу"),
        MOVE_TO_STORE_TEAM(eventName = "Переход в \"Команда магазина\""),
        MOVE_TO_WRS_EXPLOITATION(eventName = "Переход к заявкам в эксплуатацию"),
    }
}
