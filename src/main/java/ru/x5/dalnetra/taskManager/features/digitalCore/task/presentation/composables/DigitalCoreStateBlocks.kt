package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import evmebex.features.digitalcore.task.presentation.generated.resources.Res
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_checking_status
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_error_message
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_error_title
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_idle_title
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_searching_caption
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_searching_title

import kotlin.time.Duration.Companion.hours

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.playerPause
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.digitalCore.common.DigitalCoreTaskTimingInput
import ru.x5.dalnetra.taskManager.features.digitalCore.common.DigitalCoreTaskTimingSettings
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskKind
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTaskDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.markup.parseToAnnotatedString

@Composable
internal fun BottomBarContainer(content: @Composable () -> Unit) {
    // The background comes before padding, so the surface colour also fills the padded area around
    // the content.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface)
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m6,
                ),
    ) {
        content()
    }
}

/**
 * Full-width empty state for the idle case, with a pause icon and a centred title.
 */
@Composable
internal fun IdleBlock() {
    HaloEmptyState(
        icon = HaloIcons.X24.playerPause,
        modifier = Modifier.fillMaxWidth(),
        text = {
            Text(
                text = stringResource(Res.string.digital_core_idle_title),
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold,
            )
        },
    )
}

@Composable
internal fun SearchingBlock() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding is applied after size, so the bottom gap is taken from inside the 64.dp box. The
        // loader draws smaller than 64.dp, and the gap adds to the column's spacedBy spacing.
        HaloLoader(modifier = Modifier.size(64.dp).padding(bottom = HaloTheme.spacings.m6))
        Text(
            text = stringResource(Res.string.digital_core_searching_title),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = stringResource(Res.string.digital_core_searching_caption),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Same layout as SearchingBlock but with no caption line.
 */
@Composable
internal fun CheckingStatusBlock() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Same size-then-padding order as in SearchingBlock, so both loaders keep the same
        // footprint.
        HaloLoader(modifier = Modifier.size(64.dp).padding(bottom = HaloTheme.spacings.m6))
        Text(
            text = stringResource(Res.string.digital_core_checking_status),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
internal fun TaskCard(
    task: UiDigitalCoreTask,
    pulseTrigger: Long,
    listState: LazyListState,
) {
    // The list holds a single item. listState is passed in so the caller owns the scroll position
    // and it survives recomposition. The bottom content padding leaves space after the card at the
    // end of the scroll.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = HaloTheme.spacings.m16),
    ) {
        item {
            // foundFlash comes before clip, so whatever it draws is not cut to the rounded shape.
            // Clip comes before background, so the fill and everything after it get the 24.dp
            // corners. Moving clip after background would leave square corners.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .foundFlash(pulseTrigger)
                        .clip(RoundedCornerShape(24.dp))
                        .background(HaloTheme.colors.surfaceContainerLow)
                        .padding(HaloTheme.spacings.m12),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = task.name,
                    style = HaloTheme.typography.titleLarge,
                    color = HaloTheme.colors.onSurface,
                    fontWeight = FontWeight.Normal,
                )
                // Whether the description shows depends only on hasDescription. parsedDescription
                // is not checked, so an empty parsed text with the flag set still takes a slot and
                // its spacing.
                if (task.hasDescription) {
                    Text(
                        text = task.parsedDescription,
                        style = HaloTheme.typography.bodyLarge.copy(lineHeight = 26.sp),
                        color = HaloTheme.colors.onSurface,
                    )
                }
            }
        }
    }
}

@Composable
internal fun ErrorBlock(onRetry: () -> Unit) {
    // onRetry is handed through unchanged. This block does no retry logic of its own.
    HaloErrorState(
        onRetry = onRetry,
        modifier = Modifier.fillMaxWidth(),
        title = { Text(stringResource(Res.string.digital_core_error_title)) },
        message = { Text(stringResource(Res.string.digital_core_error_message)) },
    )
}

// region Preview helpers
@OptIn(kotlin.time.ExperimentalTime::class)
private fun previewScreenEpochMs(hoursFromNow: Long): Long =
    kotlin.time.Clock.System
        .now()
        .plus(hoursFromNow.hours)
        .toEpochMilliseconds()

/**
 * Builds the timing from the moment of the call. The two epoch values are one hour before and
 * three hours after now. For example, if now is 12:00 they are 11:00 and 15:00. They shift on
 * every call. enemyContext is filled only for INCOMING and is null for every other kind.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
internal fun previewScreenTask(
    kind: DigitalCoreTaskKind = DigitalCoreTaskKind.DEFAULT,
): UiDigitalCoreTask =
    UiDigitalCoreTask(
        state = "1",
        name = "Сверить остатки по зоне выкладки",
        parsedDescription = "Проверьте позиции и при необходимости запустите печать ценников.".parseToAnnotatedString(),
        hasDescription = true,
        id = TaskState.PROGRESS,
        kind = kind,
        details = if (kind == DigitalCoreTaskKind.INCOMING) UiDigitalCoreTaskDetails("J000000001", "0000000001") else null,
        timingSettings =
            DigitalCoreTaskTimingSettings(
                isTimerRequired = true,
                timingInput =
                    DigitalCoreTaskTimingInput(
                        true,
                        previewScreenEpochMs(-1),
                        previewScreenEpochMs(3),
                        null,
                        null,
                    ),
            ),
    )

/**
 * Stacks the four stateless blocks in one themed column. Retry is a no-op here.
 */
@Composable
private fun DigitalCoreStateBlocksPreview() {
    HaloTheme {
        Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)) {
            IdleBlock()
            SearchingBlock()
            CheckingStatusBlock()
            ErrorBlock(onRetry = {})
        }
    }
}
// endregion
