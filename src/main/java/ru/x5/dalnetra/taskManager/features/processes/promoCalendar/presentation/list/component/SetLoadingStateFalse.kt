/*
 * Returns a copy of the list state with isLoading cleared, leaving every other field as it was.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

internal object SetLoadingStateFalse :
    Function1<PromoCalendarListComponent.State, PromoCalendarListComponent.State> {
    override fun invoke(it: PromoCalendarListComponent.State): PromoCalendarListComponent.State =
        it.copy(isLoading = false)
}
