/*
 * Names the analytics events tracked on the store team screen, one constant per action.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation

class StoreTeamAnalyticEvents {

    enum class StoreTeamScreenEvent(val eventName: String) {
        SEARCH_CLICK("Поиск в \"Команда магазина\""),
        MOVE_TO_PROFILE("Переход в профиль выбранного сотрудника");
    }
}
