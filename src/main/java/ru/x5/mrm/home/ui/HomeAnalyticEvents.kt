/*
 * Names the home screen's analytics events, each with its reported event name.
 */
package ru.x5.mrm.home.ui

class HomeAnalyticEvents {
    enum class HomeScreenEvent(val eventName: String) {
        MOVE_TO_UNA("Переход к виду UNA"),
        MOVE_TO_WRS_EXPLOITATION("Переход к заявкам в эксплуатацию")
    }
}
