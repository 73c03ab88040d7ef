/*
 * Turns events emitted by a day schedule into actions on the schedule component: category taps
 * become an intent or a process message, return-today becomes an intent, errors go to the
 * component's handleErrors, and the manual-inventory event calls routoToCreate.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiInventoryStatus

internal class ObserveOutcomingEventsCollector<T>(
    private val component: DefaultLocalInventoryScheduleComponent,
) : FlowCollector<DayScheduleComponent.OutcomingEvent> {
    override suspend fun emit(value: DayScheduleComponent.OutcomingEvent) {
        when (value) {
            is DayScheduleComponent.OutcomingEvent.CategoryClick -> {
                val category = value.category
                // Only OPEN and REGISTERING_DOC statuses react; a tap on a category in any other
                // status is dropped silently.
                when (category.status) {
                    UiInventoryStatus.OPEN -> {
                        // The event's date is passed along with the category into the activation
                        // bottom sheet intent.
                        component.postIntent(
                            LocalInventoryScheduleComponent.Intent.ShowActivationBottomSheet(
                                category = category,
                                date = value.date
                            )
                        )
                    }

                    UiInventoryStatus.REGISTERING_DOC -> component.showProcessMessage()

                    else -> Unit
                }
            }

            is DayScheduleComponent.OutcomingEvent.ReturnToday -> {
                component.postIntent(LocalInventoryScheduleComponent.Intent.ReturnToday)
            }

            is DayScheduleComponent.OutcomingEvent.Error -> {
                component.handleErrors(value.throwable)
            }

            is DayScheduleComponent.OutcomingEvent.CreateManualInventory -> {
                component.routoToCreate()
            }
        }
    }
}
