package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffOrderField
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffSortUi

/**
 * The field lookup throws NoSuchElementException for a domain field missing from fieldDomainToUi.
 */
fun WriteOffSort.toUi(): WriteOffSortUi =
    WriteOffSortUi(field = field.toUi(), direction = direction.toUi())

fun WriteOffSortUi.toDomain(): WriteOffSort =
    WriteOffSort(field = field.toDomain(), direction = direction.toDomain())

/**
 * Направление сортировки для колонки [forField]: текущее, если сортировка идёт по ней,
 * иначе [UISortOrder.DEFAULT].
 */
fun WriteOffSortUi?.toSortOrder(forField: WriteOffOrderFieldUi): UISortOrder =
    if (this?.field == forField) direction else UISortOrder.DEFAULT

// Соответствие доменных полей сортировки полям UI и обратно.
private val fieldDomainToUi: Map<WriteOffOrderField, WriteOffOrderFieldUi> = mapOf(
    WriteOffOrderField.YESTERDAY to WriteOffOrderFieldUi.YESTERDAY,
    WriteOffOrderField.WEEK to WriteOffOrderFieldUi.WEEK,
    WriteOffOrderField.LAST_WEEK to WriteOffOrderFieldUi.LAST_WEEK,
    WriteOffOrderField.MONTH to WriteOffOrderFieldUi.MONTH,
    WriteOffOrderField.MONTH_UI_PERCENT to WriteOffOrderFieldUi.MONTH_UI_PERCENT,
)

/**
 * Built from the same entries, so all five UI fields map back, for example UI WEEK to domain WEEK.
 */
private val fieldUiToDomain: Map<WriteOffOrderFieldUi, WriteOffOrderField> =
    fieldDomainToUi.entries.associate { (domain, ui) -> ui to domain }

private fun WriteOffOrderField.toUi(): WriteOffOrderFieldUi =
    fieldDomainToUi.getValue(this)

private fun WriteOffOrderFieldUi.toDomain(): WriteOffOrderField =
    fieldUiToDomain.getValue(this)
