/*
 * Renders the detail screen of an introductory task from one IntroductoryTaskComponent.State,
 * sending every user action out through caller-supplied lambdas rather than handling it here. A
 * top bar sits above a weighted area that crossfades between a centered loader and a lazy list
 * holding the header, the task number and the markup description, with the snackbar host drawn
 * over its bottom edge. The bottom bar with the attachments and acknowledge buttons animates in
 * only once loading has finished. TaskBody watches its own list scroll state and calls
 * onScrolledToEnd whenever the end of the list is reached.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.Res
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_acknowledge_button
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_acknowledged_button
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_attachments_title
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_event_title
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_number_of_task

import kotlinx.coroutines.flow.filter
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.markup.html.MarkupContent
import ru.x5.dalnetra.aura.common.markup.html.MarkupStyle
import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attach
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskAttachment
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui.IntroductoryTaskDetailHeader
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui.formatFullRuDateTime

/**
 * Fixed side of the square attachments button; the count badge is anchored to the icon inside it.
 */
private val AttachButtonSize = 60.dp

/**
 * Keeps no state of its own: every decision is read from state and every action leaves through a
 * callback, so the caller owns navigation, acknowledgement and scroll tracking.
 */
@Suppress("LongParameterList")
@Composable
internal fun IntroductoryTaskScreenContent(
    state: IntroductoryTaskComponent.State,
    onBackClick: () -> Unit,
    onAcknowledgeClick: () -> Unit,
    onShowAttachmentsClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onImageClick: (Int) -> Unit,
    onScrolledToEnd: () -> Unit,
    snackbarHost: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(HaloTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The subtitle is null when publishedDt is null, so no date line is shown in that case.
        HaloTopBar(
            title = stringResource(Res.string.introductoryTask_event_title),
            subtitle = state.publishedDt?.formatFullRuDateTime(),
            navigationIcon = {
                HaloIconButton(
                    content = {
                        Icon(
                            imageVector = HaloIcons.X24.arrowLeft,
                            contentDescription = null,
                        )
                    },
                    onClick = onBackClick,
                )
            },
            colors = HaloTopBarDefaults.colors(
                container = HaloTheme.colors.surfaceContainerLow,
            )
        )
        // weight(1f) gives this box all the height left between the top bar and the bottom bar, so
        // it grows and shrinks as the bottom bar animates in or out.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            // Keyed only on isLoading, so changes to other fields while loaded recompose TaskBody
            // directly without a fade.
            Crossfade(
                targetState = state.isLoading,
            ) { isLoading ->
                if (isLoading) {
                    LoadingState()
                } else {
                    TaskBody(
                        state = state,
                        onLinkClick = onLinkClick,
                        onImageClick = onImageClick,
                        onScrolledToEnd = onScrolledToEnd,
                    )
                }
            }

            // Declared after the Crossfade so it draws above the list; the bottom padding lifts
            // snackbars off the edge of the content area.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = HaloTheme.spacings.m6)
            ) {
                snackbarHost()
            }
        }

        // Hidden while loading so the acknowledge and attachments buttons cannot be pressed before
        // the task data is shown.
        AnimatedVisibility(
            visible = !state.isLoading,
            enter = expandVertically(expandFrom = Alignment.Bottom) + fadeIn(),
            exit = shrinkVertically(shrinkTowards = Alignment.Bottom) + fadeOut(),
        ) {
            // Status is compared with the exact literal "completed"; any other value, including a
            // differently cased one, gets the not-yet-acknowledged label and no check icon.
            IntroductoryTaskBottomBar(
                attachmentsCount = state.attachments.size,
                isCompleted = state.status == "completed",
                isAcknowledgeEnabled = state.canAcknowledge,
                onAcknowledgeClick = onAcknowledgeClick,
                onShowAttachmentsClick = onShowAttachmentsClick,
            )
        }
    }
}

@Suppress("LongParameterList")
@Composable
private fun TaskBody(
    state: IntroductoryTaskComponent.State,
    onLinkClick: (String) -> Unit,
    onImageClick: (Int) -> Unit,
    onScrolledToEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered inside the non-loading branch of the Crossfade, so this scroll position lives
    // only while that branch stays composed.
    val listState = rememberLazyListState()

    // Reports every time the list settles at its end with content present
    LaunchedEffect(listState, state.description) {
        // The totalItemsCount > 0 guard stops a false report before the first layout, when an
        // empty list also cannot scroll forward. snapshotFlow emits only when the value changes,
        // so each move from not-at-end to at-end calls onScrolledToEnd once, and scrolling away
        // and back calls it again. Content shorter than the viewport reports right after its first
        // layout. The effect restarts when description changes, which re-checks the condition
        // against the new content.
        snapshotFlow { listState.layoutInfo.totalItemsCount > 0 && !listState.canScrollForward }
            .filter { it }
            .collect { onScrolledToEnd() }
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
    ) {
        // Fixed keys keep each item's identity and scroll anchoring stable across recompositions.
        item(key = "header") {
            IntroductoryTaskDetailHeader(
                title = state.title,
                themes = state.themes,
                status = state.status,
                isImportant = state.isImportant,
                deadlineDt = state.deadlineDt,
                coverUrl = state.coverUrl,
            )
        }
        item(key = "content") {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
            ) {
                // A blank number hides the line. The label and number are joined with no separator
                // added here, so any spacing has to come from the string resource itself.
                if (state.number.isNotBlank()) {
                    Text(
                        text = stringResource(Res.string.introductoryTask_number_of_task) + state.number,
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMediumCompact
                    )
                }
                // description is a parsed markup document with its own isEmpty check, not a plain
                // string; an empty document renders nothing.
                if (!state.description.isEmpty) {
                    // The default markup style, with its base text set to bodyLarge recoloured to
                    // onSurface.
                    val markupStyle = MarkupStyle.default(
                        textStyle = HaloTheme.typography.bodyLarge.copy(color = HaloTheme.colors.onSurface)
                    )
                    // The image callback drops its first argument and forwards only the image
                    // index to onImageClick.
                    MarkupContent(
                        document = state.description,
                        style = markupStyle,
                        onImageClick = { _, index -> onImageClick(index) },
                        onLinkClick = onLinkClick,
                    )
                }
            }
        }
    }
}

@Composable
private fun LoadingState(modifier: Modifier = Modifier) {
    // Fills the weighted area so the loader sits at its center.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        HaloLoader()
    }
}

/**
 * The button bar: an optional attachments button with a count badge, followed by the acknowledge
 * button.
 */
@Suppress("LongParameterList")
@Composable
private fun IntroductoryTaskBottomBar(
    attachmentsCount: Int,
    isCompleted: Boolean,
    isAcknowledgeEnabled: Boolean,
    onAcknowledgeClick: () -> Unit,
    onShowAttachmentsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloFixedButtonBar(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
    ) {
        // With no attachments only the acknowledge button is shown, and its weight lets it take
        // the whole bar width.
        if (attachmentsCount > 0) {
            // anchorModifier is applied to the icon, not to the button, so the badge is positioned
            // relative to the icon.
            HaloAnchoredBadgeLayout(
                badge = {
                    HaloBadge(
                        state = HaloBadgeState.Number(attachmentsCount),
                    )
                },
            ) { anchorModifier ->
                HaloCardIconButton(
                    modifier = Modifier.size(AttachButtonSize),
                    onClick = onShowAttachmentsClick,
                    colors = HaloCardIconButtonDefaults.colors(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                        contentColor = HaloTheme.colors.onSurface,
                    ),
                    shape = HaloTheme.shapes.xLarge,
                    content = {
                        Icon(
                            imageVector = HaloIcons.X24.attach,
                            contentDescription = stringResource(Res.string.introductoryTask_attachments_title),
                            modifier = anchorModifier,
                        )
                    },
                )
            }
        }

        // Held in a value so it can be passed as leadingContent for completed tasks, with null
        // passed otherwise.
        val checkIcon: @Composable () -> Unit = {
            Icon(
                imageVector = HaloIcons.X24.check,
                contentDescription = null,
            )
        }
        // weight(1f) fills the space left after the attachments button. enabled follows
        // canAcknowledge alone, independent of isCompleted, so a completed task's button is
        // disabled only when canAcknowledge is false.
        HaloPrimaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = onAcknowledgeClick,
            enabled = isAcknowledgeEnabled,
            leadingContent = if (isCompleted) checkIcon else null,
            content = {
                Text(
                    text = if (isCompleted) {
                        // Acknowledged label, paired with the check icon, for a completed task.
                        stringResource(Res.string.introductoryTask_acknowledged_button)
                    } else {
                        // Call-to-action label for any status other than "completed".
                        stringResource(Res.string.introductoryTask_acknowledge_button)
                    },
                )
            },
        )
    }
}
