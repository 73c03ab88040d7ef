package ru.x5.una.features.employees.storeTeam.presentation

/**
 * События экрана Команда магазина
 */
public class StoreTeamAnalyticEvents {

    /**
     * События экрана команды магазина
     */
    internal enum class StoreTeamScreenEvent(
        val eventName: String
    ) {
        /**
         * The eventName text identifies the event. Editing the string changes it, renaming the
         * constant does not.
         */
        SEARCH_CLICK(eventName = "Поиск в \"Команда магазина\""),
        MOVE_TO_PROFILE(eventName = "Переход в профиль выбранного сотрудника")
    }

}
