/*
 * Draws a card of today's task statistics: a pie chart with a three-line legend for completed,
 * in-progress and not-started counts, a bordered list of progress bars per task type, and an
 * "updated at" line. Content posts Init once when it enters composition and Refresh when a refresh
 * message arrives or the error retry button is tapped; the view model from getViewModel turns
 * those events into the TasksTodayUiState that every part reads. While isLoading is set, text and
 * chart are covered with placeholders, and isError swaps the chart centre and legend area for an
 * error view. The Parcelable members write and read one marker int and rebuild a fresh widget, so
 * no UI state travels through a parcel.
 */
package ru.x5.una.features.statistics.tasksToday.presentation.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.WidgetMVI
import ru.x5.una.widget.WidgetMessageEffect
import ru.x5.una.features.statistics.tasksToday.presentation.R
import ru.x5.una.features.statistics.tasksToday.presentation.widget.model.TasksTodayUiEffect
import ru.x5.una.features.statistics.tasksToday.presentation.widget.model.TasksTodayUiEvent
import ru.x5.una.features.statistics.tasksToday.presentation.widget.model.TasksTodayUiState
import ru.x5.una.ui.components.badge.UnaBadge
import ru.x5.una.ui.components.chart.UnaPieChart
import ru.x5.una.ui.components.chart.UnaPieChartSection
import ru.x5.una.ui.components.emptyState.UnaEmptyStateCompact
import ru.x5.una.ui.components.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.infographicsCyan
import ru.x5.una.ui.theme.color.infographicsRed
import ru.x5.una.ui.theme.color.infographicsViolet
import ru.x5.una.ui.theme.color.infographicsYellow
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format
import ru.x5.una.utils.date.isToday
import ru.x5.una.utils.date.isYesterday
import java.time.LocalDateTime

/**
 * Widget with no constructor parameters or fields of its own; all displayed data comes from
 * uiState, which is why the parcel form needs only a marker value.
 */
class TasksTodayStatisticsWidget() : WidgetMVI<TasksTodayUiState, TasksTodayUiEvent, TasksTodayUiEffect>() {

    @Composable
    override fun getViewModel(): BaseViewModel<TasksTodayUiState, TasksTodayUiEvent, TasksTodayUiEffect> {
        return viewModel<TasksTodayStatisticsWidgetViewModel>()
    }

    @Composable
    override fun Content(uiState: State<TasksTodayUiState>) {
        // Keyed on Unit, the effect runs once each time Content enters composition and not on
        // recomposition, so Init is posted again only if the widget leaves and re-enters the
        // composition.
        LaunchedEffect(Unit) {
            postUiEvent(TasksTodayUiEvent.Init)
        }

        // Refresh request delivered through the widget message manager
        WidgetMessageEffect<Unit>(
            key = "tasks_today_statistics_widget_refresh_message",
        ) {
            postUiEvent(TasksTodayUiEvent.Refresh)
        }

        UnaTheme {
            // The card keeps at least widgetMinHeight whether it is showing data, placeholders or
            // the error view.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .sizeIn(minHeight = UnaTheme.dimens.size.widgetMinHeight),
                shape = UnaTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = UnaTheme.colors.surface,
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = UnaTheme.elevations.level0,
                ),
            ) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = UnaTheme.dimens.offset.dp16,
                        vertical = UnaTheme.dimens.offset.dp12,
                    ),
                    verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title is covered by a placeholder while loading, like the other text, so
                    // the skeleton matches the loaded layout.
                    Text(
                        text = stringResource(R.string.features_statistics_tasks_today__widget_title),
                        modifier = Modifier
                            .placeholder(uiState.value.isLoading),
                        color = UnaTheme.colors.contentSecondary,
                        style = UnaTheme.typography.labelMedium,
                    )

                    // Pie chart, legend and error view are built in TasksExecutionBlock from the
                    // same uiState.
                    TasksExecutionBlock(uiState)

                    // Holds one row per progressStatistics entry; with an empty list only the
                    // padded, bordered box remains.
                    Column(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = UnaTheme.colors.border,
                                shape = UnaTheme.shapes.medium,
                            )
                            .padding(UnaTheme.dimens.offset.dp12),
                        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp6),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Расчет максимальной ширины названий, чтобы использовать их для выравнивания полос в progress bar
                        var labelMaxWidth by rememberSaveable { mutableIntStateOf(Int.MIN_VALUE) }

                        // Расчет максимальной ширины значений (2/6, 0/0), чтобы использовать их для выравнивания текста между полосами
                        var valuesMaxWidth by rememberSaveable { mutableIntStateOf(Int.MIN_VALUE) }

                        // Each row shares the two width states declared above, so rows affect each
                        // other's layout; the placeholder covers the whole row while loading.
                        uiState.value.progressStatistics.forEach { stat ->
                            Row(
                                modifier = Modifier
                                    .placeholder(uiState.value.isLoading),
                                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp6),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Both counts are nullable; null is handled separately by the bar
                                // (treated as zero progress) and by the value text (shown as a
                                // dash).
                                val doneCount = stat.done
                                val totalCount = stat.total

                                // Название задачи
                                Text(
                                    text = stat.taskType.label,
                                    modifier = Modifier
                                        .layout { measurable, constraints ->
                                            val placeable = measurable.measure(
                                                constraints.copy(
                                                    minWidth = 0,
                                                ),
                                            )

                                            // Measured with minWidth 0 to get the label's own
                                            // width, then compared with the widest label seen so
                                            // far. Example: labels of 40 px and 70 px; the first
                                            // row reports 40 and stores it, the second stores 70,
                                            // and that state change lays the first row out again
                                            // at 70, so every bar starts at the same x.
                                            // Int.MIN_VALUE makes the first measurement always
                                            // win.
                                            val maxWidth = maxOf(labelMaxWidth, placeable.width)

                                            // The state only grows and is written only on growth,
                                            // so once every row has been measured no more writes
                                            // happen and layout settles; a shorter label appearing
                                            // later never shrinks the column.
                                            if (maxWidth > labelMaxWidth) {
                                                labelMaxWidth = maxWidth
                                            }

                                            // The reported width is the shared maximum, but the
                                            // text is placed at the left edge, so narrower labels
                                            // get empty space on their right.
                                            layout(maxWidth, placeable.height) {
                                                placeable.place(0, 0)
                                            }
                                        },
                                    style = UnaTheme.typography.labelMedium,
                                )

                                // Progress is done divided by total, e.g. 2 of 6 gives about 0.33.
                                // A null count or a total of zero or less gives 0f, which also
                                // avoids dividing by zero for a 0/0 entry.
                                LinearProgressIndicator(
                                    progress = {
                                        if (
                                            doneCount == null ||
                                            totalCount == null ||
                                            totalCount <= 0
                                        ) {
                                            0f
                                        } else {
                                            doneCount.toFloat() / totalCount.toFloat()
                                        }
                                    },
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(UnaTheme.dimens.size.linearProgressHeight),
                                    color = UnaTheme.colors.infographicsViolet,
                                    trackColor = UnaTheme.colors.backgroundLevel2,
                                    strokeCap = StrokeCap.Round,
                                )

                                // The value text is a dash when either count is null; otherwise
                                // both numbers go into the value_of_total string resource in done,
                                // total order.
                                Text(
                                    text = if (doneCount == null || totalCount == null) {
                                        "—"
                                    } else {
                                        stringResource(
                                            R.string.features_statistics_tasks_today__value_of_total,
                                            doneCount,
                                            totalCount,
                                        )
                                    },
                                    modifier = Modifier
                                        .layout { measurable, constraints ->
                                            val placeable = measurable.measure(
                                                constraints.copy(
                                                    minWidth = 0,
                                                ),
                                            )

                                            // Same widest-so-far scheme as the labels, applied to
                                            // the value column, e.g. "2/6" and "10/12" both get
                                            // the width of the wider one, so the bars in all rows
                                            // end at the same x.
                                            val maxWidth = maxOf(valuesMaxWidth, placeable.width)

                                            if (maxWidth > valuesMaxWidth) {
                                                valuesMaxWidth = maxWidth
                                            }

                                            // As with the labels, the widened box keeps its text
                                            // at the left edge.
                                            layout(maxWidth, placeable.height) {
                                                placeable.place(0, 0)
                                            }
                                        },
                                    color = UnaTheme.colors.contentSecondary,
                                    textAlign = TextAlign.Center,
                                    style = UnaTheme.typography.labelMedium,
                                )
                            }
                        }
                    }

                    // While loading, a dash is put into the updated-at string and the text is
                    // always drawn under a placeholder, so the skeleton keeps the line's height
                    // even before updatedAt is known.
                    if (uiState.value.isLoading) {
                        Text(
                            text = stringResource(
                                R.string.features_statistics_tasks_today__updated_at,
                                "—",
                            ),
                            modifier = Modifier.placeholder(true),
                            color = UnaTheme.colors.contentSecondary,
                            style = UnaTheme.typography.bodySmall,
                        )
                    } else {
                        // Once loading ends, a null updatedAt hides the line entirely instead of
                        // showing a dash.
                        uiState.value.updatedAt?.let { updatedAt ->
                            Text(

                                text = stringResource(
                                    R.string.features_statistics_tasks_today__updated_at,
                                    getFormattedUpdatedAt(updatedAt),
                                ),
                                color = UnaTheme.colors.contentTertiary,
                                style = UnaTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun TasksExecutionBlock(uiState: State<TasksTodayUiState>) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UnaTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp18),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // listOfNotNull drops only null counts; a count of 0 still yields a section with
            // weight 0. Example: completed 3, in progress null, not started 2 gives two sections,
            // cyan and red, matching the legend colours used below.
            val pieSections = listOfNotNull(
                uiState.value.completedCount?.let { count ->
                    UnaPieChartSection(
                        weight = count,
                        color = UnaTheme.colors.infographicsCyan,
                    )
                },
                uiState.value.inProgressCount?.let { count ->
                    UnaPieChartSection(
                        weight = count,
                        color = UnaTheme.colors.infographicsYellow,
                    )
                },

                uiState.value.notStartedCount?.let { count ->
                    UnaPieChartSection(
                        weight = count,
                        color = UnaTheme.colors.infographicsRed,
                    )
                },
            )

            // When all three counts are null, a single section of weight 1 in the tertiary colour
            // is drawn, so a full grey ring is shown. isWithCenterCircle is computed from the list
            // before that fallback, so it is true only with at least two real sections.
            UnaPieChart(
                pieSections = pieSections
                    .ifEmpty {
                        listOf(
                            UnaPieChartSection(
                                weight = 1,
                                color = UnaTheme.colors.contentTertiary,
                            ),
                        )
                    },
                modifier = Modifier
                    .placeholder(
                        uiState.value.isLoading,
                        shape = CircleShape,
                        contentPadding = PaddingValues(0.dp),
                    )
                    .size(96.dp),
                sectionWidth = sectionWidth,
                isWithCenterCircle = pieSections.size > 1,
                circleBox = {
                    when {
                        // Error takes priority over loading in the centre: it shows a dash,
                        // loading shows nothing under the circular placeholder, and otherwise the
                        // total count with its caption is shown.
                        uiState.value.isError -> {
                            Text(
                                text = "—",
                                modifier = Modifier.align(Alignment.Center),
                                color = UnaTheme.colors.contentPrimary,
                                style = UnaTheme.typography.titleMedium,
                            )
                        }

                        uiState.value.isLoading -> Unit
                        else -> {
                            Column(
                                modifier = Modifier.align(Alignment.Center),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top,
                            ) {
                                // totalTasksCount is put into the text through a string template,
                                // with no separate handling here.
                                Text(
                                    text = "${uiState.value.totalTasksCount}",
                                    color = UnaTheme.colors.contentPrimary,
                                    style = UnaTheme.typography.titleMedium,
                                )

                                Text(
                                    text = stringResource(R.string.features_statistics_tasks_today__of_tasks),
                                    color = UnaTheme.colors.contentPrimary,
                                    style = UnaTheme.typography.labelSmall,
                                )
                            }
                        }
                    }
                },
            )

            // weight(1f) gives this box the width left after the chart and spacing; the legend
            // column and the error view are stacked in it, and the error view, declared later, is
            // drawn on top when visible.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(IntrinsicSize.Max),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.align(Alignment.CenterStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Legend order is not started, in progress, done, each with the same colour as
                    // its pie section; a null count is shown as a dash by TaskCounterLegend.
                    TaskCounterLegend(
                        count = uiState.value.notStartedCount,
                        label = stringResource(R.string.features_statistics_tasks_today__not_started),
                        legendColor = UnaTheme.colors.infographicsRed,
                        modifier = Modifier.placeholder(uiState.value.isLoading),
                    )
                    TaskCounterLegend(
                        count = uiState.value.inProgressCount,
                        label = stringResource(R.string.features_statistics_tasks_today__in_work),
                        legendColor = UnaTheme.colors.infographicsYellow,
                        modifier = Modifier.placeholder(uiState.value.isLoading),
                    )
                    TaskCounterLegend(
                        count = uiState.value.completedCount,
                        label = stringResource(R.string.features_statistics_tasks_today__done),
                        legendColor = UnaTheme.colors.infographicsCyan,
                        modifier = Modifier.placeholder(uiState.value.isLoading),
                    )
                }

                // Shown only while isError is set and fills the box; its button posts the same
                // Refresh event as the refresh message. The container colour is replaced with
                // surface so the error view blends into the card.
                UnaEmptyStateCompact(
                    visible = uiState.value.isError,
                    modifier = Modifier.fillMaxSize(),
                    description = AnnotatedString(
                        stringResource(
                            R.string.features_statistics_tasks_today__loading_error,
                        ),
                    ),
                    onButtonClick = {
                        postUiEvent(TasksTodayUiEvent.Refresh)
                    },
                    buttonIcon = UnaTheme.icons.x24.refresh,
                    colors = UnaEmptyStateDefaults.unaErrorEmptyStateCompactColors().copy(
                        containerColor = UnaTheme.colors.surface,
                    ),
                )
            }
        }
    }

    @Composable
    private fun getFormattedUpdatedAt(updatedAt: LocalDateTime): String {
        return when {
            // The remember is keyed on updatedAt, so the formatted string is computed again only
            // when the timestamp changes.
            updatedAt.isToday() -> remember(updatedAt) { updatedAt.format(DateTimePattern.HH_MM) }
            updatedAt.isYesterday() -> {
                // The localized "yesterday" word is lowercased before it is put into the
                // updated-at string resource.
                stringResource(R.string.features_statistics_tasks_today__yesterday)
                    .lowercase()
            }
            else -> remember(updatedAt) { updatedAt.format(DateTimePattern.DD_MM_YY) }
        }
    }

    @Composable
    private fun TaskCounterLegend(
        count: Int?,
        label: String,
        legendColor: Color,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge takes the legend colour and has 8dp of padding on every side, which sets
            // its spacing from the count.
            UnaBadge(
                modifier = Modifier.padding(UnaTheme.dimens.offset.dp8),
                containerColor = legendColor,
            )

            Text(
                text = count?.toString() ?: "—",
                modifier = Modifier.alignByBaseline(),
                style = UnaTheme.typography.titleSmall,
            )

            Text(
                text = label.lowercase(),
                modifier = Modifier.alignByBaseline(),
                color = UnaTheme.colors.contentSecondary,
                style = UnaTheme.typography.bodySmall,
            )
        }
    }

    /**
     * Writes one constant int; createFromParcel reads exactly one int, and the two must stay
     * paired, so any field added here has to be read back there in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TasksTodayStatisticsWidget> = Creator()
    }

    class Creator : Parcelable.Creator<TasksTodayStatisticsWidget> {
        /**
         * Reads and discards the marker int so the parcel position moves past this object, then
         * returns a new widget with no restored state.
         */
        override fun createFromParcel(source: Parcel): TasksTodayStatisticsWidget {
            source.readInt()
            return TasksTodayStatisticsWidget()
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<TasksTodayStatisticsWidget?> = arrayOfNulls(size)
    }
}
