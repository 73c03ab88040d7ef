/*
 * Renders the local inventory schedule for one selected day, switching between loading
 * placeholders, an error state, an empty state or a list of inventory categories. The component
 * extension Content feeds the stateless DayScheduleComponentContent with the current state and
 * selected day, and turns every user action into an Intent. The stateless function draws a date
 * header with an optional create button, then crossfades the body by state. Helpers map each
 * category status to a background colour, title colour and status text, and each weekday to its
 * short-name string resource. Two previews render content, loading and error states with sample
 * data.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__button_create_inventory
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__cant_load_categories
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__day_friday_short_name
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__day_monday_short_name
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__day_saturday_short_name
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__day_sunday_short_name
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__day_thursday_short_name
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__day_tuesday_short_name
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__day_wednesday_short_name
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__empty_on_date
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__empty_today
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__plu
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__return_today
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__status_done
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__status_in_work
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__status_scheduled
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__update

import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Plus
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.DayScheduleComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.DayScheduleComponent.State
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategory
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiInventoryStatus
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.utils.DateUtils

/**
 * Bridges the component to the stateless UI: it reads the current uiState value and selectedDay,
 * and wraps the create, update, return-today and category-click callbacks as Intents passed to
 * postIntent, so the stateless content never talks to the component directly.
 */
@Composable
internal fun DayScheduleComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        DayScheduleComponentContent(
            state = uiState.value,
            selectedDay = selectedDay,
            onCategoryClick = { postIntent(Intent.CategoryClick(it)) },
            onUpdateClick = { postIntent(Intent.UpdateClicked) },
            onReturnTodayClick = { postIntent(Intent.ReturnToday) },
            onCreateClick = { postIntent(Intent.CreateClicked) },
            modifier = modifier,
        )
    }
}

/**
 * Stateless screen body driven only by its parameters, which is what lets the previews below
 * render it without a component. The header always shows the selected day; only the area under it
 * changes with state.
 */
@Composable
fun DayScheduleComponentContent(
    state: State,
    selectedDay: LocalDate,
    onCategoryClick: (UiCategory) -> Unit,
    onUpdateClick: () -> Unit,
    onReturnTodayClick: () -> Unit,
    onCreateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The create button is passed in as a slot so the header row can place it at its end; it
        // becomes visible only when the state is Content and isCreateButtonVisible is true, so
        // Loading and Error always hide it.
        DayScheduleDateLabel(
            selectedDay = selectedDay,
            createButton = {
                AnimatedVisibility(
                    visible = (state as? State.Content)?.isCreateButtonVisible == true
                ) {
                    DayScheduleCreateInventoryButton(onCreateClick)
                }
            }
        )

        // Crossfade animates whenever the target state changes by equality. The lambda parameter
        // shadows the outer state on purpose: during a fade the outgoing content keeps drawing the
        // state it was given, not the new one.
        Crossfade(targetState = state, modifier = Modifier.fillMaxSize().padding(horizontal = HaloTheme.spacings.m8)) { state ->
            when (state) {
                is State.Content -> {
                    // A Content state with an empty category list does not show an empty
                    // LazyColumn; it falls through to one of two empty states instead.
                    if (state.categories.isNotEmpty()) {
                        LazyColumn(
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
                        ) {
                            // Each row may be clicked only while the create button is visible, so
                            // the same flag that shows the button also enables category clicks.
                            items(state.categories) { category ->
                                DayScheduleInventoryCategory(
                                    category = category,
                                    isClickable = state.isCreateButtonVisible,
                                    onCategoryClick = onCategoryClick,
                                )
                            }
                        }
                    } else {
                        // Today is judged by comparing with LocalDate.now() each time this branch
                        // composes. For today the empty state offers a refresh; for any other day
                        // it offers a jump back to today.
                        if (selectedDay == LocalDate.now()) {
                            DayScheduleEmptyToday(onUpdateClick, Modifier.fillMaxSize())
                        } else {
                            DayScheduleEmptyOnDate(onReturnTodayClick, Modifier.fillMaxSize())
                        }
                    }
                }
                is State.Error -> DayScheduleError(onUpdateClick, Modifier.fillMaxSize())
                is State.Loading -> ScheduleShimmers()
            }
        }
    }
}

/**
 * Primary small button with a leading plus icon sized from the m3 spacing token and the localized
 * create-inventory label; the click is forwarded unchanged.
 */
@Composable
fun DayScheduleCreateInventoryButton(onClick: () -> Unit) {
    HaloPrimarySmallButton(
        onClick = onClick,
        shape = HaloTheme.shapes.medium,
        leadingContent = { HaloIcon(icon = HaloIcons.X24.Plus, contentDescription = null, modifier = Modifier.size(HaloTheme.spacings.m3.value.dp)) },
        content = { Text(stringResource(Res.string.features_local_inventory_schedule__button_create_inventory)) }
    )
}

/**
 * Header row that shows the weekday short name and formatted date as one text, with the caller's
 * slot content pushed to the far end.
 */
@Composable
fun DayScheduleDateLabel(
    selectedDay: LocalDate,
    modifier: Modifier = Modifier,
    createButton: @Composable () -> Unit,
) {
    // Resolves the localized short weekday name through getShortName, so every DayOfWeek maps to
    // its own string resource.
    val day = stringResource(selectedDay.dayOfWeek.getShortName())
    val date = selectedDay.format(DateUtils.dd_MMM_yyyy)
    // Builds one annotated string so the weekday and date share a text style but differ in colour:
    // for a Monday it becomes the Monday short name in onSurfaceVariant, a space, then the date
    // formatted by dd_MMM_yyyy in onSurface.
    val text = buildAnnotatedString {
        withStyle(style = SpanStyle(color = HaloTheme.colors.onSurfaceVariant)) {
            append(day)
        }
        append(" ")
        withStyle(style = SpanStyle(color = HaloTheme.colors.onSurface)) {
            append(date)
        }
    }

    // SpaceBetween keeps the label at the start and the button at the end; while the button is
    // hidden the label stays at the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            style = HaloTheme.typography.titleMedium,
        )

        createButton()
    }
}

/**
 * Empty state for today: calendar icon, the empty-today message, and a button whose click is
 * passed to onUpdateClick so the schedule can be reloaded.
 */
@Composable
fun DayScheduleEmptyToday(onUpdateClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        HaloEmptyState(
            text = stringResource(Res.string.features_local_inventory_schedule__empty_today),
            onButtonClick = onUpdateClick,
            icon = HaloIcons.X24.calendar,
            buttonContent = { Text(text = stringResource(Res.string.features_local_inventory_schedule__update)) },
        )
    }
}

/**
 * Empty state for a day other than today; its button calls onReturnTodayClick rather than a
 * reload.
 */
@Composable
fun DayScheduleEmptyOnDate(onReturnTodayClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        HaloEmptyState(
            text = stringResource(Res.string.features_local_inventory_schedule__empty_on_date),
            onButtonClick = onReturnTodayClick,
            icon = HaloIcons.X24.calendar,
            buttonContent = { Text(text = stringResource(Res.string.features_local_inventory_schedule__return_today)) },
        )
    }
}

/**
 * Error state shown when categories could not be loaded; its button reuses onUpdateClick, the same
 * reload action as the empty-today state.
 */
@Composable
fun DayScheduleError(onUpdateClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        HaloErrorState(
            modifier = Modifier.testTag("DayScheduleComponentContent_RefreshButton"),
            text = stringResource(Res.string.features_local_inventory_schedule__cant_load_categories),
            onButtonClick = onUpdateClick,
        )
    }
}

/**
 * Loading skeleton of three fixed 48dp placeholders; the count does not depend on how many
 * categories will arrive.
 */
@Composable
private fun ScheduleShimmers() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(3) {
            Placeholder(modifier = Modifier.fillMaxWidth().height(48.dp))
        }
    }
}

/**
 * Card for one category: a tinted, rounded background chosen by status, a top row with the product
 * count and status text, and the category name below.
 */
@Composable
internal fun DayScheduleInventoryCategory(
    category: UiCategory,
    isClickable: Boolean,
    modifier: Modifier = Modifier,
    onCategoryClick: (UiCategory) -> Unit,
) {
    // All three visual attributes come from one status lookup, so colour and label cannot disagree
    // for a given status.
    val (backgroundColor, titleColor, statusTextRes) = getCategoryResources(category.status)

    // Only scheduled categories (open or registering a document) react to clicks
    val isCategoryClickable = isClickable && (category.status == UiInventoryStatus.OPEN || category.status == UiInventoryStatus.REGISTERING_DOC)

    // Clip comes before background so the colour follows the rounded shape, and clickable comes
    // before padding so the whole card, padding included, is the touch target. When
    // isCategoryClickable is false the click lambda is never invoked.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.medium)
            .background(backgroundColor)
            .clickable(enabled = isCategoryClickable) { onCategoryClick(category) }
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.features_local_inventory_schedule__plu, category.productCount),
                color = titleColor,
                style = HaloTheme.typography.bodyMedium,
            )

            Text(
                text = stringResource(statusTextRes),
                color = titleColor,
                style = HaloTheme.typography.bodyMedium,
            )
        }

        // The name always uses onBackground, regardless of status, while the count and status
        // texts use the status title colour.
        Text(
            text = category.name,
            color = HaloTheme.colors.onBackground,
            style = HaloTheme.typography.bodyLargeCompact,
        )
    }
}

/**
 * Maps a kotlinx-datetime weekday to its localized short-name resource; each of the seven days has
 * its own entry, and any other value throws NoWhenBranchMatchedException.
 */
fun DayOfWeek.getShortName(): StringResource {
    return when (this) {
        DayOfWeek.MONDAY -> Res.string.features_local_inventory_schedule__day_monday_short_name
        DayOfWeek.TUESDAY -> Res.string.features_local_inventory_schedule__day_tuesday_short_name
        DayOfWeek.WEDNESDAY -> Res.string.features_local_inventory_schedule__day_wednesday_short_name
        DayOfWeek.THURSDAY -> Res.string.features_local_inventory_schedule__day_thursday_short_name
        DayOfWeek.FRIDAY -> Res.string.features_local_inventory_schedule__day_friday_short_name
        DayOfWeek.SATURDAY -> Res.string.features_local_inventory_schedule__day_saturday_short_name
        DayOfWeek.SUNDAY -> Res.string.features_local_inventory_schedule__day_sunday_short_name
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun getCategoryResources(status: UiInventoryStatus): Triple<Color, Color, StringResource> {
    return when (status) {
        // OPEN and REGISTERING_DOC share the scheduled look and are the only statuses the caller
        // makes clickable; their background is color1Low at 20 percent opacity so the card is only
        // lightly tinted.
        UiInventoryStatus.OPEN, UiInventoryStatus.REGISTERING_DOC -> Triple(
            HaloTheme.colors.ext.color1Low.copy(alpha = 0.2f),
            HaloTheme.colors.ext.color1Highest,
            Res.string.features_local_inventory_schedule__status_scheduled
        )

        // STARTED is marked as in work with its own background and title colours.
        UiInventoryStatus.STARTED -> Triple(
            HaloTheme.colors.inverseOnSurface,
            HaloTheme.colors.onPrimaryContainer,
            Res.string.features_local_inventory_schedule__status_in_work
        )

        // BOOKED uses the muted surfaceContainerLow background and the done label.
        UiInventoryStatus.BOOKED -> Triple(
            HaloTheme.colors.surfaceContainerLow,
            HaloTheme.colors.onSurfaceVariant,
            Res.string.features_local_inventory_schedule__status_done
        )

        // UNKNOWN is rendered exactly like BOOKED, with the same colours and the done label.
        UiInventoryStatus.UNKNOWN -> Triple(
            HaloTheme.colors.surfaceContainerLow,
            HaloTheme.colors.onSurfaceVariant,
            Res.string.features_local_inventory_schedule__status_done
        )
    }
}

/**
 * Preview with today's date and three categories covering OPEN, STARTED and BOOKED, so each status
 * style appears once and the list branch is shown instead of an empty state.
 */
@Preview
@Composable
private fun DayScheduleComponentContentPreview() {
    HaloTheme {
        val inventories = persistentListOf(
            UiCategory(
                id = "14077954",
                name = "Яйца куриные С0 30 шт",
                status = UiInventoryStatus.OPEN,
                productCount = 12
            ),
            UiCategory(
                id = "10014077",
                name = "Яйца куриные С1 20 шт",
                status = UiInventoryStatus.STARTED,
                productCount = 15
            ),
            UiCategory(
                id = "1487721",
                name = "Пакеты фасовочные",
                status = UiInventoryStatus.BOOKED,
                productCount = 1
            ),
        )
        // Both booleans are passed as false, so the visibility check in the header never sees true
        // and the create button is hidden.
        DayScheduleComponentContent(
            state = State.Content(inventories, false, false),
            selectedDay = LocalDate.now(),
            onCategoryClick = { },
            onUpdateClick = { },
            onReturnTodayClick = { },
            onCreateClick = { },
        )
    }
}

/**
 * Stacks the loading and error renderings in one column so both can be compared; each still draws
 * its own header for today's date.
 */
@Preview
@Composable
private fun DayScheduleComponentContentLoadingAndErrorPreview() {
    HaloTheme {
        Column {
            DayScheduleComponentContent(
                state = State.Loading,
                selectedDay = LocalDate.now(),
                onCategoryClick = { },
                onUpdateClick = { },
                onReturnTodayClick = { },
                onCreateClick = { }
            )

            DayScheduleComponentContent(
                state = State.Error,
                selectedDay = LocalDate.now(),
                onCategoryClick = { },
                onUpdateClick = { },
                onReturnTodayClick = { },
                onCreateClick = { },
            )
        }
    }
}
