/*
 * Renders a task summary card in Compose. The top row shows a priority icon, an optional state,
 * the deadline and a "more" button; the bottom row shows the executor's photo, a label and the
 * formatted name, plus a reassign button. The deadline text is cached per deadline value. An
 * effect keyed on the same deadline polls once a second to set a highlight flag that recolors that
 * text. Every callback is optional, and each tap does nothing when its callback or the id it needs
 * is null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.common.presentation.generated.resources.Res
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__bullet
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__deadline_mask
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__executor

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlin.time.Clock

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhotoSize
import ru.x5.dalnetra.aura.common.features.tasks.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Share
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.menuMeatballs
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFirstNameWithMiddleNameAndLastNameInitial
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.epochMillisNow
import ru.x5.dalnetra.platform.core.formatting.time.isToday
import ru.x5.dalnetra.platform.core.formatting.time.toEpochMillis
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.icon
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.iconColor
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo

/**
 * Multiplier for the highlight threshold: 11 * 60 * 1000 gives 660000 ms.
 */
private const val ELEVEN = 11L
/**
 * Size of the rounded backdrop drawn behind the meatballs icon in the "more" button.
 */
private val DIMEN_MEATBALLS_ICON_BACKGROUND_WIDTH = 28.dp
private val DIMEN_MEATBALLS_ICON_BACKGROUND_HEIGHT = 18.dp

/**
 * With data null the card still draws: no priority icon and no state, the deadline and executor
 * name show a dash, and the executor and reassign taps invoke nothing.
 */
@Deprecated("use TaskInfoPanel from feature:task:common:ui")
@Composable
public fun TaskInfoCard(
    modifier: Modifier = Modifier,
    data: UiTaskInfo?,
    onPhotoClick: ((userId: Int) -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null,
    onReassignClick: ((taskId: String) -> Unit)? = null,
) {
    // Bullet separator reused before the state and before the deadline.
    val point = stringResource(Res.string.features_task__bullet)
    // Threshold in milliseconds: 11 * 60 * 1000 = 660000.
    val elevenMinutesInMillis = ELEVEN * 60 * 1000L
    val textStyleBody2 = HaloTheme.typography.bodyMedium
    // Recomputed only when the deadline changes. A deadline that falls today uses the hh_mm
    // format, any other day uses dd_MMM_hh_mm, and no deadline shows a dash.
    val deadlineString = remember(data?.deadLine) {
        data?.deadLine?.let {
            if (it.isToday()) LocalDateTimeFormat.hh_mm.format(data.deadLine!!.time)
            else LocalDateTimeFormat.dd_MMM_hh_mm.format(data.deadLine)
        } ?: "—"
    }
    // Remembered without a key, so the flag survives recompositions. After a deadline change the
    // restarted loop overwrites it on its first pass, with no delay.
    val isHighlighted = remember { mutableStateOf(false) }
    // Re-checks every second whether less than eleven minutes remain until the deadline
    LaunchedEffect(data?.deadLine) {
        // The child coroutine lives in the effect's scope. It is cancelled when the deadline key
        // changes or the card leaves composition, and that ends the loop.
        launch {
            while (isActive) {
                // A missing deadline clears the highlight instead of keeping the old value.
                isHighlighted.value = data?.deadLine?.let {
                    // The deadline is read in the device time zone. A deadline already in the past gives a negative
                    // difference, so it stays highlighted. Example: 10 minutes left gives 600000 <
                    // 660000, which is highlighted.
                    it.toEpochMillis(TimeZone.currentSystemDefault()) - Clock.epochMillisNow() < elevenMinutesInMillis
                } ?: false
                // Checks again one second later. This suspension is also where cancellation stops
                // the loop.
                delay(1000)
            }
        }
    }
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = HaloTheme.colors.surface
    ) {
        Column(
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m4,
                bottom = HaloTheme.spacings.m8
            )
        ) {
            // Header row. The middle row takes weight 1f, so it gets the width left after the
            // priority icon and the "more" box.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With no priority the row starts directly with the state or deadline segment.
                data?.priority?.let {
                    Icon(
                        imageVector = it.icon(),
                        contentDescription = null,
                        tint = it.iconColor()
                    )
                }
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The state segment and its own bullet appear only when a state exists.
                    // Without one, a single bullet precedes the deadline.
                    data?.state?.let {
                        Text(
                            text = point,
                            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m5),
                            style = textStyleBody2
                        )
                        Text(
                            text = it.string(),
                            style = textStyleBody2
                        )
                    }
                    Text(
                        text = point,
                        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m5),
                        style = textStyleBody2
                    )
                    // weight(1F, false) lets the deadline shrink, so it can't push the "more" box
                    // out, without stretching to fill the row. It turns to the error color while
                    // the flag is set.
                    Text(
                        text = stringResource(Res.string.features_task__deadline_mask, deadlineString),
                        modifier = Modifier.weight(1F, false),
                        color = if (isHighlighted.value) HaloTheme.colors.error else HaloTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = textStyleBody2
                    )
                }
                // The whole padded box is the tap target, not just the icon. It stays clickable
                // even when onMoreClick is null, and then a tap does nothing.
                Box(
                    modifier = Modifier
                        .padding(HaloTheme.spacings.m4)
                        .clickable { onMoreClick?.invoke() },
                    contentAlignment = Alignment.Center
                ) {
                    // Drawn beneath the icon as a rounded 28 by 18 dp backdrop. The box centers
                    // both layers.
                    Spacer(
                        modifier = Modifier
                            .size(
                                width = DIMEN_MEATBALLS_ICON_BACKGROUND_WIDTH,
                                height = DIMEN_MEATBALLS_ICON_BACKGROUND_HEIGHT
                            )
                            .clip(HaloTheme.shapes.xSmall)
                            .background(HaloTheme.colors.surfaceContainerLowest)
                    )
                    Icon(
                        imageVector = HaloIcons.X24.menuMeatballs,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurfaceVariant
                    )
                }
            }
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Takes the width left beside the reassign button. A tap passes the executor id
                // only when both the executor and its id are present.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            data?.executor?.id?.let { onPhotoClick?.invoke(it) }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The username falls back to a dash when there is no executor. The name and
                    // photo fields are passed as nullable.
                    EmployeePhoto(
                        username = data?.executor?.username ?: "—",
                        firstName = data?.executor?.firstName,
                        lastName = data?.executor?.lastName,
                        photoUrl = data?.executor?.photoUrl,
                        photoSize = EmployeePhotoSize.MEDIUM,
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = HaloTheme.spacings.m6)
                    ) {
                        // Single-line label, ellipsized in narrow layouts.
                        Text(
                            text = stringResource(Res.string.features_task__executor),
                            modifier = Modifier.fillMaxWidth(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = HaloTheme.typography.bodySmall
                        )
                        Spacer(Modifier.height(HaloTheme.spacings.m1))
                        // The full name is built from first, last and middle names only when a
                        // first name exists. Otherwise a dash is shown.
                        Text(
                            text = data?.executor?.firstName?.let {
                                generateFirstNameWithMiddleNameAndLastNameInitial(
                                    data.executor.firstName,
                                    data.executor.lastName,
                                    data.executor.middleName
                                )
                            } ?: "—",
                            modifier = Modifier.fillMaxWidth(),
                            color = HaloTheme.colors.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = HaloTheme.typography.bodyLarge
                        )
                    }
                }
                // Sends the task id to onReassignClick. Nothing happens when the id or the
                // callback is null.
                HaloIconButton(
                    onClick = {
                        data?.id?.let { onReassignClick?.invoke(it) }
                    },
                ) {
                    Icon(imageVector = HaloIcons.X24.Share, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Preview showing the card in the light theme inside a Scaffold, with fake data that includes an
 * executor and a deadline.
 */
@Composable
private fun TaskInfoCardLightPreview() {
    HaloTheme(false) {
        Scaffold { contentPadding ->
            Box(modifier = Modifier.padding(contentPadding)) {
                // Only data is passed, so every callback is null and taps in the preview do
                // nothing.
                TaskInfoCard(
                    data = UiTaskInfo.createFakeWithExecutorAndDeadline(),
                )
            }
        }
    }
}
