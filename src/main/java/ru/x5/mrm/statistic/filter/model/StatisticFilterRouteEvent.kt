/*
 * Carries the chosen chips, creation date and multi-choice buttons out of the filter screen when
 * it finishes; each of these may be null.
 */
package ru.x5.mrm.statistic.filter.model

import java.util.Date
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ChipData

sealed class StatisticFilterRouteEvent {

    class Finish(
        val states: List<ChipData>?,
        val creationDate: Date?,
        val multiChoiceButtons: List<ButtonData>?
    ) : StatisticFilterRouteEvent()
}
