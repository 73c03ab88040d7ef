/*
 * Shows the archived result of a task's questions. It picks one of three views from the load
 * state: a centered loader, an error panel with a retry button, or a scrolling list. The list
 * holds the task info with a progress header, an optional rejection reason, numbered question
 * cards and any attachments. User actions (back, retry, photo opening, card toggling) are only
 * posted to IcqArchiveComponent as Intent values. The only state kept in this code is each card's
 * saveable expanded flag.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_archive_load_error
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_archive_question_number
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_archive_rejection_reason
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_archive_retry
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.markup.html.MarkupContent
import ru.x5.dalnetra.aura.common.markup.html.MarkupStyle
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.locators.IcqArchiveLocators
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.QuestionInputEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.IcqSurveyHeaderProgress
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.IcqTopBar
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * Everything is drawn inside BaseScreenComponentContent, which is given the component itself. All
 * intents are posted through this@Content, so nested lambdas always reach the component and not
 * some inner receiver.
 */
@Composable
fun IcqArchiveComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // One snapshot of the UI state is read here. Every branch and callback below uses that
        // same value.
        val state = uiState.value
        Scaffold(
            modifier = modifier
                .fillMaxSize()
                .testTag("IcqArchiveContent_Screen"),
            topBar = {
                IcqTopBar(onBackClick = { this@Content.postIntent(IcqArchiveComponent.Intent.BackClicked) })
            },
            snackbarHost = { snackbar() },
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                // Only Loading and Error are matched by name. Any other DataState subtype falls
                // through to the loaded list. So a newly added state kind would show the list
                // unless a branch is added here.
                when (state.loadState) {
                    is DataState.Loading -> {
                        HaloLoader(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .testTag("IcqArchiveContent_Loader"),
                        )
                    }

                    is DataState.Error -> {
                        // The error view only posts Intent.Retry. What reloading means, and when
                        // loadState leaves Error, is up to the component.
                        IcqArchiveErrorState(
                            onRetry = { this@Content.postIntent(IcqArchiveComponent.Intent.Retry) },
                        )
                    }

                    else -> {
                        // The task info block is built here and handed in as a slot, so
                        // IcqArchiveLoaded never touches taskInfoState itself. The two callbacks
                        // only wrap a question id and payload into QuestionInput and
                        // QuestionCardToggled intents.
                        IcqArchiveLoaded(
                            state = state,
                            taskInfo = {
                                TaskInfoComponentContent(
                                    state = state.taskInfoState,
                                ) {
                                    // The progress header goes into the trailing content slot of
                                    // TaskInfoComponentContent. It uses the status and percentage
                                    // from the same state snapshot.
                                    IcqSurveyHeaderProgress(
                                        status = state.surveyStatus,
                                        progressPercentage = state.progressPercentage,
                                        testTag = "IcqArchiveContent_Progress",
                                    )
                                }
                            },
                            onQuestionEvent = { id, event ->
                                this@Content.postIntent(IcqArchiveComponent.Intent.QuestionInput(id, event))
                            },
                            onQuestionToggle = { id, isExpanded ->
                                this@Content.postIntent(IcqArchiveComponent.Intent.QuestionCardToggled(id, isExpanded))
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out the list in a fixed order: task info, then the rejection reason if there is one, then
 * one card per question, then attachments. Items are spaced by m4, with m16 of padding after the
 * last one.
 */
@Composable
private fun IcqArchiveLoaded(
    state: IcqArchiveComponent.State,
    taskInfo: @Composable () -> Unit,
    onQuestionEvent: (String, QuestionInputEvent) -> Unit,
    onQuestionToggle: (id: String, isExpanded: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shared horizontal inset for the rejection text, the cards and the attachments. The task info
    // item is not given this padding.
    val sidePadding = HaloTheme.spacings.m8
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("IcqArchiveContent_QuestionsList"),
        contentPadding = PaddingValues(bottom = HaloTheme.spacings.m16),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Task info is always the first item, even when there are no questions, so the list is
        // never empty.
        item {
            taskInfo()
        }

        // A null reason adds no item. An empty or blank string still adds the item, with the
        // reason substituted into the resource string as given.
        state.rejectionReasonText?.let { reason ->
            item {
                Text(
                    text = stringResource(Res.string.icq_archive_rejection_reason, reason),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding)
                        .testTag("IcqArchiveContent_RejectionReason"),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }

        // Items are keyed by questionId, so each card's remembered state follows its question if
        // the list changes. Ids must be unique in the list, because Compose lazy lists reject
        // duplicate keys at runtime.
        itemsIndexed(
            items = state.questions,
            key = { _, question -> question.questionId },
        ) { index, question ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // The shown number is the 1-based position in the current list, not part of the
                // question. For example, the item at index 2 is labelled 3, and the label shifts
                // if items before it are added or removed.
                val number = index + 1
                // Result cards only open photos, and that is forwarded through the input-event
                // channel as OpenPhotoClicked.
                IcqResultQuestionCard(
                    question = question,
                    number = number,
                    onOpenPhoto = { url ->
                        onQuestionEvent(question.questionId, QuestionInputEvent.OpenPhotoClicked(url))
                    },
                    onExpandedChange = { isExpanded ->
                        onQuestionToggle(question.questionId, isExpanded)
                    },
                )
            }
        }

        // With no attachments, the whole section, including its top spacing, is left out.
        if (state.attachments.isNotEmpty()) {
            item {
                IcqArchiveAttachments(
                    attachments = state.attachments,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = sidePadding,
                            top = HaloTheme.spacings.m4,
                            end = sidePadding,
                        ),
                )
            }
        }
    }
}

/**
 * The card keeps its own expanded flag and reports every change through onExpandedChange. It never
 * reads an expanded value back from the component's state, so the component cannot open or close a
 * card from outside.
 */
@Composable
private fun IcqResultQuestionCard(
    question: UiResultQuestion,
    number: Int,
    onOpenPhoto: (String) -> Unit,
    onExpandedChange: (isExpanded: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Cards start expanded. The flag survives recreation through rememberSaveable, and because it
    // is keyed on questionId, a different question in this slot starts expanded again.
    var isExpanded by rememberSaveable(question.questionId) { mutableStateOf(true) }

    Column(
        modifier = modifier
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
    ) {
        // The toggle flips the local flag first and then reports the new value. So the value sent
        // to the component always matches what the card now shows.
        IcqResultQuestionHead(
            questionId = question.questionId,
            number = number,
            title = question.title,
            expanded = isExpanded,
            onToggle = {
                isExpanded = !isExpanded
                onExpandedChange(isExpanded)
            },
        )

        // When collapsed, the description and answer leave the composition entirely, along with
        // their test tags. Only the head stays visible.
        if (isExpanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(IcqArchiveLocators.Question.body(question.questionId)),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            ) {
                // A null or blank description, including whitespace only, adds nothing. Any other
                // text is rendered as HTML markup in a small, muted style.
                question.description
                    ?.takeIf { it.isNotBlank() }
                    ?.let { description ->
                        MarkupContent(
                            html = description,
                            style = MarkupStyle.default(
                                HaloTheme.typography.bodySmall.copy(
                                    color = HaloTheme.colors.onSurfaceVariant,
                                ),
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag(IcqArchiveLocators.Question.description(question.questionId)),
                        )
                    }

                // The body is converted with toArchiveAnswer whenever this block recomposes. Photo
                // opening is passed through unchanged, so a tapped photo URL reaches the component
                // as an OpenPhotoClicked input event for this question.
                IcqArchiveAnswerContent(
                    answer = question.body.toArchiveAnswer(),
                    onOpenPhoto = onOpenPhoto,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(IcqArchiveLocators.Question.answer(question.questionId)),
                )
            }
        }
    }
}

/**
 * The head row and its icon button both call the same onToggle, so tapping either one flips the
 * card once.
 */
@Composable
private fun IcqResultQuestionHead(
    questionId: String,
    number: Int,
    title: String,
    expanded: Boolean,
    onToggle: () -> Unit,
) {
    // The row is clipped before clickable, so the press feedback stays inside the medium shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.medium)
            .clickable(onClick = onToggle)
            .testTag(IcqArchiveLocators.Question.head(questionId)),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes weight 1f, so a long title wraps and the toggle button stays at
        // the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        ) {
            // The position number is formatted into the localized question-number resource string.
            Text(
                text = stringResource(Res.string.icq_archive_question_number, number),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMediumCompact,
            )
            Text(
                text = title,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )
        }

        // The icon button has its own test tag, separate from the head row, so a test can target
        // either tap area.
        HaloIconButton(
            onClick = onToggle,
            modifier = Modifier.testTag(IcqArchiveLocators.Question.toggle(questionId)),
            colors = HaloIconButtonDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerHigh,
                contentColor = HaloTheme.colors.onSurface,
            ),
            shape = HaloTheme.shapes.large,
        ) {
            // The chevron points up while the card is expanded and down while it is collapsed,
            // following the expanded value passed in.
            Icon(
                imageVector = if (expanded) HaloIcons.X24.chevron1Up else HaloIcons.X24.chevron1Down,
            )
        }
    }
}

/**
 * A full-size panel with a centered error message and a retry button below it. The panel holds no
 * state of its own, and retrying only calls onRetry.
 */
@Composable
private fun IcqArchiveErrorState(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(HaloTheme.spacings.m16)
            .testTag("IcqArchiveContent_ErrorState"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(Res.string.icq_archive_load_error),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )
        // Pressing the retry button just calls onRetry. Nothing here disables it, so repeated taps
        // post repeated retries.
        HaloPrimaryLargeButton(
            onClick = onRetry,
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m16)
                .testTag("IcqArchiveContent_RetryButton"),
        ) {
            Text(text = stringResource(Res.string.icq_archive_retry))
        }
    }
}
