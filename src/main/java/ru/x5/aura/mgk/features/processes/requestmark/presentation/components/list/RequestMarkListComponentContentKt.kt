/*
 * Builds the request-mark list screen and a helper that formats a mark's series and number for
 * display. The screen is a Scaffold whose top bar reflects whether the current filter is the
 * default, whose bottom scan bar offers scan, sort and optional write-off, and whose body shows
 * the list content from the same state. Every user action is passed up as a callback, so no state
 * is held here. A preview feeds the screen three sample alcohol marks inside the theme.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_empty_value_dash
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_series_and_number
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_series_and_number_not_defined

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMark
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkAffordances
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// ── Экран ────────────────────────────────────────────────────────────────────

@Composable
private fun RequestMarkListScreen(
    state: RequestMarkListComponent.State,
    showScanHint: Boolean,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    onRefresh: () -> Unit,
    onItemClick: (String) -> Unit,
    onPrintClick: (RequestMark) -> Unit,
    onStatusClick: (RequestMark) -> Unit,
    onScan: () -> Unit,
    onSort: () -> Unit,
    onWriteOff: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's padding values are applied to the content so the list is not drawn under the
    // top and bottom bars. The scan bar learns whether there is anything to act on from
    // state.items being non-empty, and it shows write-off only when state.isWriteOffEnabled is
    // set.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                isFilterDefault = state.filter.isDefault(),
                onBackClick = onBackClick,
                onFilterClick = onFilterClick,
            )
        },
        bottomBar = {
            ScanBar(
                showWriteOff = state.isWriteOffEnabled,
                hasItems = state.items.isNotEmpty(),
                onScan = onScan,
                onSort = onSort,
                onWriteOff = onWriteOff,
            )
        },
        containerColor = HaloTheme.colors.surfaceContainerLow,
    ) { paddingValues ->
        RequestMarkListContent(
            state = state,
            onRefresh = onRefresh,
            onItemClick = onItemClick,
            onPrintClick = onPrintClick,
            onStatusClick = onStatusClick,
            showScanHint = showScanHint,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        )
    }
}

// ── Карточка ─────────────────────────────────────────────────────────────────


@Composable
internal fun obtainMarkInfoSeriesAndNumber(markInfo: RequestMark.MarkInfo): String {
    // Both placeholder strings are resolved before branching so that any branch below can use them
    // as a fallback.
    val default = stringResource(Res.string.rm_empty_value_dash)
    val notDefined = stringResource(Res.string.rm_series_and_number_not_defined)
    // Branches are tested in order and the first match wins. A mark for which both isNotDefined
    // and isEmpty hold therefore shows the not-defined text rather than the dash.
    return when {
        markInfo.isNotDefined() -> notDefined
        markInfo.isEmpty() -> default
        // When only the number is empty, the template is filled with the series and a dash. For
        // example, series "CC" gives the template with "CC" and "-" in the number slot. A null
        // series falls back to the dash as well.
        markInfo.isNumberEmpty() -> {
            stringResource(Res.string.rm_series_and_number, markInfo.series ?: default, default)
        }
        // This is the mirror case: a dash stands in for the series, and the number is shown. In
        // the final else branch both parts are expected to be present. Its empty-string fallbacks
        // only take effect if a null still reaches it, and in that case the slot is left blank
        // instead of dashed.
        markInfo.isSeriesEmpty() -> stringResource(Res.string.rm_series_and_number, default, markInfo.number ?: default)
        else -> stringResource(Res.string.rm_series_and_number, markInfo.series ?: "", markInfo.number ?: "")
    }
}


// ── Preview ───────────────────────────────────────────────────────────────────

@Preview
@Composable
private fun RequestMarkListScreenPreview() {
    HaloTheme {
        // remember builds the sample list once and keeps it across recompositions of the preview,
        // rather than rebuilding it each time.
        val items = remember {
            previewAlcoholRequestMarks()
        }
        // Only items is set on the State, so the filter, the write-off flag and the other fields
        // keep their constructor defaults. All callbacks are no-ops.
        RequestMarkListScreen(
            state = RequestMarkListComponent.State(
                items = items,
            ),
            showScanHint = false,
            onBackClick = {},
            onFilterClick = {},
            onRefresh = {},
            onItemClick = {},
            onPrintClick = {},
            onStatusClick = {},
            onScan = {},
            onSort = {},
            onWriteOff = {},
        )
    }
}

/**
 * Three sample marks with descending creation dates and priorities 1 to 3. Each uses a different
 * status color: GOOD, BAD and UNKNOWN. The third has a null number with series "CC", so it reaches
 * a partial series-and-number format.
 */
private fun previewAlcoholRequestMarks(): List<RequestMark> = listOf(
    RequestMark(
        merchandiseGroupName = "Алкоголь",
        type = "Алкоголь",
        creationDate = LocalDateTime(2025, 4, 9, 11, 14, 0),
        article = "78210",
        markInfo = RequestMark.MarkInfo(number = "56789", series = "AA"),
        itemName = "Вино Cabernet Sauvignon 0.75л",
        merchandiseGroupId = "1003451",
        uomCode = UomCode.ST,
        stock = 24.0,
        status = "В обработке",
        statusCode = "IN_PROGRESS",
        statusColor = RequestMark.StatusColor.GOOD,
        action = "Марка зарегистрирована",
        dataMatrix = "DM782100",
        priority = 1,
        affordances = listOf(RequestMarkAffordances.PRINT),
    ),
    RequestMark(
        merchandiseGroupName = "Алкоголь",
        type = "Алкоголь",
        creationDate = LocalDateTime(2025, 4, 8, 15, 30, 0),
        article = "78211",
        markInfo = RequestMark.MarkInfo(number = "11223", series = "BB"),
        itemName = "Пиво Heineken 0.5л",
        merchandiseGroupId = "1003451",
        uomCode = UomCode.ST,
        stock = 48.0,
        status = "Выполнено",
        statusCode = "DONE",
        statusColor = RequestMark.StatusColor.BAD,
        action = "Марка зарегистрирована",
        dataMatrix = "DM782111",
        priority = 2,
        affordances = listOf(RequestMarkAffordances.PRINT),
    ),
    RequestMark(
        merchandiseGroupName = "Алкоголь",
        type = "Алкоголь",
        creationDate = LocalDateTime(2025, 4, 7, 9, 0, 0),
        article = "78212",
        markInfo = RequestMark.MarkInfo(number = null, series = "CC"),
        itemName = "Водка Absolut 0.7л",
        merchandiseGroupId = "1003451",
        uomCode = UomCode.ST,
        stock = 12.0,
        status = "Ожидает",
        statusCode = "PENDING",
        statusColor = RequestMark.StatusColor.UNKNOWN,
        action = "Марка зарегистрирована",
        dataMatrix = "DM782122",
        priority = 3,
        affordances = listOf(RequestMarkAffordances.PRINT),
    ),
)
