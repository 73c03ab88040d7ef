/*
 * Groups analytics event names by the screen that sends them, the main screen or the awards
 * screen, with one click event each.
 */
package ru.x5.una.features.awards.presentation

internal class AwardsAnalyticEvents {

    enum class MainScreenEvent(val eventName: String) {
        AWARDS_CLICK("UNA v2: Переход на ЭФ \"Награды\" из главной"),
    }

    enum class AwardsScreenEvent(val eventName: String) {
        AWARDS_CLICK("UNA v2: Переход на описание награды"),
    }
}
