/*
 * Adds the table part of the SRTO detail list to a LazyListScope, choosing its items from the
 * table state. Loading adds one blank item, and an error adds only a retry stub. The empty and
 * loaded states both first add the period picker row. After it comes either an empty-data stub or
 * whatever items the content callback adds. The picker row is shared by those two branches through
 * a private helper.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.srto_detail_table_srto_period
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui.DatePickerSection
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component.SrtoTableState

/**
 * Блок таблицы СРТО.
 *
 * @param tableState Состояние данных таблицы (загрузка, контент, пустой, ошибка).
 * @param onRefresh Колбэк повторной загрузки при ошибке или пустых данных.
 * @param dateFrom Начало периода.
 * @param dateTo Конец периода.
 * @param onOpenPeriod Колбэк открытия выбора периода.
 * @param content Описание блока с данными таблицы (принимает [SrtoTableState.Content]).
 */
fun LazyListScope.srtoDetailTableBlock(
    tableState: SrtoTableState,
    onRefresh: () -> Unit,
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    onOpenPeriod: () -> Unit,
    content: (SrtoTableState.Content) -> Unit,
) {
    when (tableState) {
        is SrtoTableState.Loading -> {
            // An empty item keeps a slot for the block while loading without drawing anything.
            item { }
        }

        is SrtoTableState.Error -> {
            // Unlike the empty case, no period picker is added before this stub.
            item { ErrorStub(onRetryButtonClick = onRefresh) }
        }

        is SrtoTableState.Empty -> {
            datePicker(dateFrom = dateFrom, dateTo = dateTo, onOpenPeriod = onOpenPeriod)
            item { EmptyDataStub(onRetryButtonClick = onRefresh) }
        }

        is SrtoTableState.Content -> {
            datePicker(dateFrom = dateFrom, dateTo = dateTo, onOpenPeriod = onOpenPeriod)
            // The callback adds its items into this same scope after the picker row, so the table
            // rows appear below the period header.
            content(tableState)
        }
    }
}

private fun LazyListScope.datePicker(
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    onOpenPeriod: () -> Unit,
) {
    item {
        DatePickerSection(
            dateFrom = dateFrom,
            dateTo = dateTo,
            title = stringResource(Res.string.srto_detail_table_srto_period),
            onOpenPeriod = onOpenPeriod,
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
        )
    }
}
