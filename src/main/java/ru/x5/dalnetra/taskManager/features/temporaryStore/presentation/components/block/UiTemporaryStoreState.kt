/*
 * Describes what the temporary store block shows: Visible holds the store's SAP id, an optional
 * address and period, a Mode and a countdown in seconds that is 0 when not passed.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block

sealed interface UiTemporaryStoreState {

    enum class Mode { PENDING, ACTIVE, WIND_DOWN }

    data class Visible(
        val temporaryStoreSapId: String,
        val temporaryStoreAddress: String?,
        val period: Period?,
        val mode: Mode,
        val secondsLeft: Int = 0,
    ) : UiTemporaryStoreState {

        /**
         * SameDay carries a separate date, the start and end times and an isTomorrow flag, while
         * DifferentDays carries only start and end strings.
         */
        sealed interface Period {
            data class SameDay(
                val date: String,
                val startsAt: String,
                val endsAt: String,
                val isTomorrow: Boolean,
            ) : Period

            data class DifferentDays(
                val startsAt: String,
                val endsAt: String,
            ) : Period
        }

    }
}
