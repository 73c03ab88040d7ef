/*
 * Turns one domain template field into the initial UI state of a date field whose earliest allowed
 * day is tomorrow. The bound is read from the system clock when the mapper runs.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiDateOnlyAfterNextDayFieldDataMapper {

    /**
     * minDate is taken once per call: today in the device's current default time zone plus one
     * calendar day, so day D gives D+1. A state built before midnight keeps its old bound until
     * the field is mapped again.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData =
        UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            value = null,
            error = null,
            placeholder = domain.placeholder,
            required = domain.required,
            minDate = Clock.System.todayIn(TimeZone.currentSystemDefault()).plus(1, DateTimeUnit.DAY),
        )
}
