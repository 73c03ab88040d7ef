/*
 * Renders the AI dialog history as one paged, grouped list with a "new dialog" button below it.
 * Pinned dialogs come from `state.pinnedDialogs`, and the other dialogs come from the paged items.
 * Each composition splits them into ordered groups: pinned first, then the newest active dialog,
 * then day groups, then undated entries. Each group gets a header row and swipeable dialog rows.
 * Every swipe button, a full swipe left, the paging retry and the error button all report back
 * only through `component.postIntent`. `formatDialogHeader` turns each day group's key back into a
 * readable "today", "yesterday" or day-and-month label.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.action_change
import talvonia.aichat.presentation.generated.resources.action_delete
import talvonia.aichat.presentation.generated.resources.active_session
import talvonia.aichat.presentation.generated.resources.date_today
import talvonia.aichat.presentation.generated.resources.date_yesterday
import talvonia.aichat.presentation.generated.resources.dialogs_history_error_state_description
import talvonia.aichat.presentation.generated.resources.dialogs_history_new_dialog_button
import talvonia.aichat.presentation.generated.resources.pin_dialog_action_button
import talvonia.aichat.presentation.generated.resources.pinned_dialog_list_header
import talvonia.aichat.presentation.generated.resources.unpin_dialog_action_button

import co.touchlab.kermit.Logger

import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.uuid.Uuid

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.presentation.ui.primaryButtonColors
import ru.x5.aura.support.features.aichat.presentation.ui.SwipeItem
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.aura.support.features.aichat.presentation.ui.UnderSwipeActionButton
import ru.x5.aura.support.features.aichat.presentation.utils.formatMonthToGenitive
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.PagingAppendList
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.pencil
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.pin
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.trashbin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Draws the paging list, with loader and error footers, above the full-width new-dialog button in
 * one Column. It reads paging data only from `state` and sends user actions to `component` as
 * intents.
 */
@Composable
fun PagingList(
    state: AiDialogsHistoryComponent.State,
    component: AiDialogsHistoryComponent,
    onCreateNewDialogClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This state is shared with PagingAppendList and the LazyColumn so that both see the same
    // scroll position, which the append logic can use to detect reaching the end.
    val listState = rememberLazyListState()
    val pagingState = state.pagingState

    // Logs every item title at error level on each recomposition of this function.
    Logger.e { "Current Dialog AFTER UPDATE PLV: ${pagingState.items.map { it.title }}" }

    // Taken once when this function enters composition and never refreshed, so the "today" and
    // "yesterday" headers keep the old day if the screen stays open past midnight.
    val currentDate = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date }

    // One row of the list: the dialog under its swipe actions; a full swipe left asks to delete it.
    @Composable
    fun dialogItem(dialog: Dialog?, parentComponent: String, underSwipeActionButtons: List<UnderSwipeActionButton>) {
        // Null entries are paging placeholders, and they produce no row at all, so placeholder
        // keys only reserve slots in the LazyColumn.
        if (dialog == null) return
        // A full left swipe posts the same DeleteDialog intent as the red delete button under the
        // row.
        SwipeItem(
            modifier = Modifier.testTag(parentComponent, "SwipeItem", comment1 = dialog.id),
            onFullySwipedLeft = { component.postIntent(AiDialogsHistoryComponent.Intent.DeleteDialog(dialog.id)) },
            underSwipeActionButtons = underSwipeActionButtons,
        ) {
            DialogSwipeItemContent(component, dialog, dialog)
        }
    }

    // The paging list and the new-dialog button are stacked in this Column, with the button always
    // after the list.
    Column(
        modifier = modifier
    ) {
        // Remembered per component, so PagingAppendList gets the same lambda across
        // recompositions; it asks for the next page through the NextPageLoading intent.
        val onRetry = remember(component) {
            { component.postIntent(AiDialogsHistoryComponent.Intent.NextPageLoading) }
        }

        // PagingAppendList calls onAppend to load more and hands the current items, including null
        // placeholders, to pagingContent.
        PagingAppendList(
            pagingUiState = pagingState,
            lazyListState = listState,
            onAppend = onRetry,
            pagingContent = { _, items ->
                val pinnedDialogs = state.pinnedDialogs

                val nonPinnedDialogs = items
                    .filterNot { dialog ->
                        dialog != null && pinnedDialogs.any { it.id == dialog.id }
                    }

                // Находим активный диалог среди НЕ-закрепленных
                val latestActiveDialog = nonPinnedDialogs
                    .filterNotNull()
                    .filter { it.isActive }
                    .maxByOrNull { it.createdAt ?: Instant.DISTANT_PAST }

                Logger.e { "Current Dialog Items: ${items.map { it?.title }}" }

                val groupedItems = remember(pinnedDialogs, nonPinnedDialogs, currentDate, latestActiveDialog) {
                    // A mutableMapOf keeps insertion order, and the final stable sort only lifts
                    // the pinned and active groups to the front. Day groups therefore stay in the
                    // order their first dialog appears in the paged items, and the no-date group
                    // stays last.
                    val result = mutableMapOf<String, List<Dialog?>>()

                    // 1. Закрепленные диалоги в начале списка
                    if (pinnedDialogs.isNotEmpty()) {
                        // Pinned dialogs are shown newest first, and a dialog without createdAt
                        // sorts as DISTANT_PAST, so it lands at the end of the group.
                        result[PINNED_GROUP] = pinnedDialogs.sortedByDescending { it.createdAt ?: Instant.DISTANT_PAST }
                    }

                    // 2. Активный диалог (если он не закреплен)
                    if (latestActiveDialog != null) {
                        // At most one dialog goes here: the non-pinned active dialog with the
                        // latest createdAt. A pinned active dialog stays only in the pinned group.
                        result[ACTIVE_GROUP] = listOf(latestActiveDialog)
                    }

                    // 3. Остальные диалоги (НЕ-закрепленные, НЕ-активные) сгруппированные по дате
                    val otherDialogs = if (latestActiveDialog != null) {
                        // The active dialog is dropped from the remaining list so that its id
                        // appears in just one group. LazyColumn item keys must be unique, which
                        // also relies on the paged items and pinned list holding no repeated ids.
                        nonPinnedDialogs
                            .filterNot { dialog ->
                                // Исключаем активный диалог, если он не закреплен
                                dialog?.id == latestActiveDialog.id
                            }
                    } else {
                        // With no active dialog, every non-pinned item, placeholders included,
                        // goes on to day grouping.
                        nonPinnedDialogs
                    }

                    // Days are computed in the device's time zone. The null key collects both null
                    // placeholders and dialogs without createdAt.
                    val dateGrouped = otherDialogs.groupBy {
                        it?.createdAt?.toLocalDateTime(TimeZone.currentSystemDefault())?.date
                    }

                    // Добавляем дата-группы
                    dateGrouped.forEach { (date, dialogs) ->
                        if (date != null) {
                            // The key is the LocalDate's ISO text, which the LazyColumn parses
                            // back with LocalDate.parse to build the header.
                            result[date.toString()] = dialogs.sortedByDescending { it?.createdAt ?: Instant.DISTANT_PAST }
                        }
                    }

                    // Добавляем группу для null-дат
                    dateGrouped[null]?.takeIf { it.isNotEmpty() }?.let {
                        // Dialogs without a date are inserted after all day groups, so they end up
                        // last. Within the group, null createdAt values compare equal, so the
                        // stable sort keeps their paging order.
                        result[NO_DATE_GROUP] = it.sortedByDescending { dialog -> dialog?.createdAt ?: Instant.DISTANT_PAST }
                    }

                    // Сортируем все ключи: закрепленные → активный → остальные по дате
                    result.entries.sortedWith(
                        compareByDescending<Map.Entry<String, List<Dialog?>>> { it.key == PINNED_GROUP }
                            .thenByDescending { it.key == ACTIVE_GROUP }
                    )
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .testTag("PagingList", "LazyColumn", comment1 = "Content"),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
                ) {
                    // Each group emits an optional header item and then its rows; header keys
                    // carry a "header_" prefix so they cannot clash with dialog ids.
                    groupedItems.forEach { (key, groupItems) ->
                        when (key) {
                            // Only the pinned group gets a header with a pin icon next to its
                            // caption.
                            PINNED_GROUP -> {
                                item(key = "header_pinned") {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = stringResource(Res.string.pinned_dialog_list_header),
                                            modifier = Modifier.padding(vertical = HaloTheme.spacings.m4),
                                            color = HaloTheme.colors.outline,
                                            style = HaloTheme.typography.bodySmall
                                        )
                                        Spacer(Modifier.width(HaloTheme.spacings.m2))
                                        Icon(
                                            imageVector = HaloIcons.X16.pin,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(HaloTheme.spacings.m8)
                                                .testTag("AiDialogsHistoryPagingList", "HeaderPinnedIcon"),
                                            tint = HaloTheme.colors.outline
                                        )
                                    }
                                }
                            }

                            // The active group's header is plain caption text.
                            ACTIVE_GROUP -> {
                                item(key = "header_active") {
                                    Text(
                                        text = stringResource(Res.string.active_session),
                                        modifier = Modifier
                                            .padding(vertical = HaloTheme.spacings.m4)
                                            .testTag("PagingList", "Text", comment1 = "ActiveHeader"),
                                        color = HaloTheme.colors.outline,
                                        style = HaloTheme.typography.bodySmall
                                    )
                                }
                            }

                            // Placeholders and undated dialogs are listed straight after the
                            // previous group's rows, with no header.
                            NO_DATE_GROUP -> {
                                // Группа без даты выводится без заголовка
                            }

                            else -> {
                                // Дата-группы
                                val date = runCatching { LocalDate.parse(key) }.getOrNull()

                                // A key that fails to parse as a date gets no header, but its rows
                                // are still emitted below.
                                if (date != null) {
                                    item(key = "header_$date") {
                                        // Formatting runs inside the item so that stringResource
                                        // is called in a composable scope.
                                        val header = formatDialogHeader(date, currentDate)
                                        Text(
                                            text = header,
                                            modifier = Modifier
                                                .padding(vertical = HaloTheme.spacings.m4)
                                                .testTag("PagingList", "Text", comment1 = "Header$date"),
                                            color = HaloTheme.colors.outline,
                                            style = HaloTheme.typography.bodySmall
                                        )
                                    }
                                }
                            }
                        }

                        // Real dialogs are keyed by id so their rows keep identity when pages are
                        // added. Placeholders are keyed by group and index, such as index 3 of the
                        // no-date group.
                        itemsIndexed(
                            items = groupItems,
                            key = { index, dialog -> dialog?.id ?: "placeholder_${key}_$index" }
                        ) { _, dialog ->
                            dialogItem(
                                dialog = dialog,
                                parentComponent = "PagingList",
                                underSwipeActionButtons = underSwipeActionButtons(
                                    component = component,
                                    dialogId = dialog?.id.orEmpty(),
                                    isPinned = key == PINNED_GROUP
                                )
                            )
                        }
                    }

                    // The footer depends on the last raw paged item, not on the grouped order
                    // shown above.
                    if (items.isNotEmpty()) {
                        // A trailing null means the list ends in a placeholder, which is the only
                        // case that shows the loader.
                        val lastItem = items.last()
                        if (lastItem == null) {
                            // The loader appears only while the load state is Loading. A trailing
                            // placeholder in any other state gets no footer.
                            if (pagingState.event.loadState is PagingLoadState.Loading) {
                                item {
                                    Box(Modifier.fillMaxWidth()) {
                                        HaloLoader(
                                            modifier = Modifier
                                                .testTag("PagingList", "HaloLoader", comment1 = "Loading")
                                                .align(Alignment.Center),
                                            color = HaloTheme.colors.ext.color5High,
                                        )
                                    }
                                }
                            }
                        } else {
                            // The error footer needs a real last item and an Error load state. Its
                            // button posts the same NextPageLoading intent as onAppend.
                            if (pagingState.event.loadState is PagingLoadState.Error) {
                                item {
                                    Box(Modifier.fillMaxWidth()) {
                                        HaloErrorState(
                                            text = stringResource(Res.string.dialogs_history_error_state_description),
                                            onButtonClick = {
                                                component.postIntent(AiDialogsHistoryComponent.Intent.NextPageLoading)
                                            },
                                            modifier = Modifier
                                                .align(Alignment.Center)
                                                .testTag("PagingList", "HaloErrorState", comment1 = "LoadingError"),
                                            buttonColors = HaloSecondarySmallButtonDefaults.colors(),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            })

        // Tapping the button only calls the caller's onCreateNewDialogClick; nothing here posts an
        // intent.
        HaloPrimaryLargeButton(
            onClick = onCreateNewDialogClick,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = HaloTheme.spacings.m8)
                .fillMaxWidth()
                .testTag("PagingList", "HaloPrimaryLargeButton", comment1 = "CreateNewDialog"),
            colors = primaryButtonColors(),
            leadingContent = {},
            content = { Text(stringResource(Res.string.dialogs_history_new_dialog_button)) }
        )
    }
}

/**
 * Builds the three buttons revealed under a swiped row, in a fixed order: edit title, pin or
 * unpin, and delete. isPinned comes from the group key, so rows in the pinned group offer unpin
 * and all others offer pin.
 */
@Composable
private fun underSwipeActionButtons(
    component: AiDialogsHistoryComponent,
    dialogId: String,
    isPinned: Boolean
): List<UnderSwipeActionButton> = listOf(
    createUnderSwipeButton(
        modifier = Modifier.testTag("EditDialogItem", "HeaderPinnedIcon"),
        icon = HaloIcons.X16.pencil,
        tint = HaloTheme.colors.ext.color5High,
        backgroundColor = HaloTheme.colors.ext.color5Lowest,
        text = stringResource(Res.string.action_change),
        textColor = HaloTheme.colors.ext.color5High
    ) {
        // This asks the component to open the rename dialog for this id; the title is not changed
        // here.
        component.postIntent(
            intent = AiDialogsHistoryComponent.Intent.ShowUpdateDialogTitleDialog(dialogId)
        )
    },
    run {
        // The label is resolved while composing, so the click lambda below captures the text that
        // was on screen.
        val buttonPinText = stringResource(
            if (isPinned) {
                Res.string.unpin_dialog_action_button
            } else {
                Res.string.pin_dialog_action_button
            }
        )

        createUnderSwipeButton(
            modifier = Modifier.testTag("PinUnpinDialogItem", "HeaderPinnedIcon"),
            icon = HaloIcons.X16.pin,
            tint = HaloTheme.colors.onSurface,
            backgroundColor = HaloTheme.colors.surfaceContainer,
            text = buttonPinText,
            textColor = HaloTheme.colors.onSurface
        ) {
            // One toggle intent serves both pinning and unpinning; the component decides which one
            // applies.
            component.postIntent(
                intent = AiDialogsHistoryComponent.Intent.TogglePinDialog(dialogId)
            )

            // The captured label is logged at error level after the intent is posted.
            Logger.e { buttonPinText }
        }
    },
    createUnderSwipeButton(
        modifier = Modifier.testTag("DeleteDialogItem", "HeaderPinnedIcon"),
        icon = HaloIcons.X16.trashbin,
        tint = HaloTheme.colors.error,
        backgroundColor = HaloTheme.colors.errorContainer,
        text = stringResource(Res.string.action_delete),
        textColor = HaloTheme.colors.error
    ) {
        // This posts the same intent as a full left swipe on the row.
        component.postIntent(
            intent = AiDialogsHistoryComponent.Intent.DeleteDialog(dialogId)
        )
    }
)

/**
 * Wraps an icon and a label into a full-height, rounded, coloured tile for SwipeItem. The given
 * modifier is applied to the tile's Column first, before height, clipping and background, and a
 * click simply calls action.
 */
@Composable
private fun createUnderSwipeButton(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    tint: Color,
    backgroundColor: Color,
    text: String,
    textColor: Color,
    action: () -> Unit
): UnderSwipeActionButton = UnderSwipeActionButton(
    content = {
        Column(
            modifier = modifier
                .fillMaxHeight()
                .clip(HaloTheme.shapes.medium)
                .background(backgroundColor),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative and has no content description; the label below carries the
            // meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(HaloTheme.spacings.m8),
                tint = tint
            )
            // Horizontal padding keeps the label off the tile's edges, since the tile is only as
            // wide as its content.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m5),
                color = textColor,
                style = HaloTheme.typography.labelTiny
            )
        }
    },
    onActionClick = { action() }
)

/**
 * Returns "today" when date equals currentDate, and "yesterday" when it is one day earlier.
 * Otherwise it returns the day number and the month in genitive form, adding the year only when
 * the years differ. For example, day 5 of an earlier year gives "5 <month> <that year>", while day
 * 5 of the current year gives just "5 <month>".
 */
@Composable
private fun formatDialogHeader(date: LocalDate, currentDate: LocalDate): String {
    // The branches are checked in order, so the exact match with currentDate wins first.
    return when (date) {
        currentDate -> stringResource(Res.string.date_today)
        // Subtracting one DAY unit rolls over month and year boundaries correctly, so the first
        // day of a year still matches the last day of the previous year.
        currentDate.minus(1, DateTimeUnit.DAY) -> stringResource(Res.string.date_yesterday)
        else -> {
            // The day number is not zero-padded here, because it is interpolated as an Int.
            val dayAndMonth = "${date.day} ${date.formatMonthToGenitive()}"
            if (date.year != currentDate.year) {
                "$dayAndMonth ${date.year}"
            } else {
                dayAndMonth
            }
        }
    }
}

/**
 * These group keys are not ISO date strings, so they can never collide with day-group keys. Any of
 * them reaching the date branch would fail to parse and get no header.
 */
private const val ACTIVE_GROUP = "active"
private const val PINNED_GROUP = "pinned"
private const val NO_DATE_GROUP = "no_date"
