package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import evmebex.features.digitalcore.task.presentation.generated.resources.Res
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_accept_failed
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_acceptance_title
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_active_search_state_stop
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_find_task
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_finished_faster
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_finished_snackbar
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_item_bound_to_shelf
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_mutation_failed
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_on_pause
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_screen_title
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_unit_minutes
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_unit_seconds

import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import kotlin.time.Clock

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.digitalCore.common.hasCollapsibleTimer
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DigitalCoreTaskScreenComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DigitalCoreTaskScreenComponent.Intent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.ItemStoragesTaskCardAction
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.heldTaskOrNull
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus

/**
 * Задержка перед показом кнопки «Закончить смену» после начала поиска.
 */
const val SEARCH_STOP_REVEAL_MS = 5_000L

/**
 * Duration shared by both state crossfades, which keeps them in step.
 */
const val STATE_CROSSFADE_MS = 500

/**
 * Wait for the loader to settle before the CTA starts hiding.
 */
private const val ACTIVATE_LOADER_SETTLE_MS = 500
/**
 * Gap between hiding one element and showing the other.
 */
private const val ACTIVATE_MORPH_MS = 320
/**
 * No bounce, so size changes stop without overshooting.
 */
private val ACTIVATE_SIZE_SPRING = spring<IntSize>(
    dampingRatio = Spring.DampingRatioNoBouncy,
    stiffness = Spring.StiffnessMediumLow,
)
private val ACTIVATE_ALPHA_SPRING = spring<Float>(
    dampingRatio = Spring.DampingRatioNoBouncy,
    stiffness = Spring.StiffnessMediumLow,
)

@Composable
fun DigitalCoreTaskScreenComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        val state by uiState
        val finishedText = stringResource(Res.string.digital_core_finished_snackbar)
        val finishedFasterText = stringResource(Res.string.digital_core_finished_faster)
        val acceptFailedText = stringResource(Res.string.digital_core_accept_failed)
        val mutationFailedText = stringResource(Res.string.digital_core_mutation_failed)
        val itemBoundToShelfText = stringResource(Res.string.digital_core_item_bound_to_shelf)
        val unitMinutes = stringResource(Res.string.digital_core_unit_minutes)
        val unitSeconds = stringResource(Res.string.digital_core_unit_seconds)
        val loadedListState = rememberLazyListState()
        // Both panels start expanded. They can only be collapsed through scrolling or the panel
        // control, and only while `canCollapse` holds.
        val bottomExpanded = remember { mutableStateOf(true) }
        val topExpanded = remember { mutableStateOf(true) }
        val density = LocalDensity.current
        // Высота CTA-кнопки в idle-фазе — чтобы snackbar всплывал над кнопкой, а не поверх неё.
        val idleCtaHeightPx = remember { mutableIntStateOf(0) }

        // acceptanceStatus уже известен — до этого кнопка «Найти задачу» неактивна.
        val acceptanceLoaded = state.acceptanceStatus != null
        // A status that is still unknown (null) counts as not active, so the top bar shows the
        // pause subtitle.
        val isActive = state.acceptanceStatus == TaskAcceptanceStatus.ACTIVE

        // Во время активации `Idle` показываем как `Searching`.
        val displayState = if (state.isActivating && state.taskState is UiDigitalCoreTaskState.Idle) {
            UiDigitalCoreTaskState.Searching
        } else {
            state.taskState
        }

        // While a task is finishing, the bottom panel is removed.
        val bottomBarTask = taskForBottomBar(displayState, state.isFinishingTask)
        // Сворачивать панель действий можно, только пока у задачи есть сворачиваемый таймер.
        val canCollapse = bottomBarTask?.timingSettings?.let {
            // The current time is read only during recomposition. This value does not update by
            // itself as time passes.
            hasCollapsibleTimer(it, Clock.System.now().toEpochMilliseconds())
        } ?: false

        // Любая фаза, кроме `Loaded`, для панели действий промежуточная.
        val isBottomBarTransient = displayState !is UiDigitalCoreTaskState.Loaded

        val isIdlePhase = displayState is UiDigitalCoreTaskState.Idle
        val isSearchingPhase = displayState is UiDigitalCoreTaskState.Searching

        // Кнопка «Закончить смену» появляется через [SEARCH_STOP_REVEAL_MS] после перехода в `Searching`;
        // вне поиска флаг сбрасывается.
        val stopSearchRevealed = remember { mutableStateOf(false) }
        // Leaving Searching cancels the pending delay, so a search shorter than 5 s never reveals
        // the stop button. Coming back restarts the full wait.
        LaunchedEffect(isSearchingPhase) {
            if (isSearchingPhase) {
                delay(SEARCH_STOP_REVEAL_MS)
                stopSearchRevealed.value = true
            } else {
                stopSearchRevealed.value = false
            }
        }

        // `ctaButtonShown` also decides the snackbar padding, not just the CTA visibility.
        val (ctaButtonShown, topToggleShown) = rememberActivationChoreography(isIdlePhase)

        // При старте задачи разворачиваем верхнюю и нижнюю панели.
        val loaded = state.taskState as? UiDigitalCoreTaskState.Loaded
        val started = loaded?.task?.state == TaskState.PROGRESS
        // Runs only when `started` changes, so it does not fight manual collapsing while the task
        // keeps running.
        LaunchedEffect(started) {
            if (started) {
                bottomExpanded.value = true
                topExpanded.value = true
            }
        }
        // id задачи из `Loaded`/`CheckingStatus`. При смене задачи возвращаем список к началу
        // и разворачиваем панели.
        val loadedTaskIdAny = when (val s = state.taskState) {
            is UiDigitalCoreTaskState.Loaded -> s.task.id
            is UiDigitalCoreTaskState.CheckingStatus -> s.task.id
            else -> null
        }
        // Also runs on first composition and when the id becomes null after leaving Loaded or
        // CheckingStatus.
        LaunchedEffect(loadedTaskIdAny) {
            loadedListState.scrollToItem(0)
            bottomExpanded.value = true
            topExpanded.value = true
        }

        val onCollapse = remember {
            {
                bottomExpanded.value = false
                topExpanded.value = false
            }
        }
        val onExpand = remember {
            {
                bottomExpanded.value = true
                topExpanded.value = true
            }
        }
        val collapseNestedScroll = rememberCollapseNestedScroll(onCollapse, onExpand)

        UiEffect { effect ->
            when (effect) {
                is DigitalCoreTaskScreenComponent.Effect.TaskFinished -> showSnackbar(
                    finishedSnackbarTitle(
                        effect.savedMillis,
                        finishedText,
                        finishedFasterText,
                        unitMinutes,
                        unitSeconds,
                    )
                )
                // Each effect shows exactly one snackbar. The texts are resolved above, so the
                // handler only receives ready-made strings.
                DigitalCoreTaskScreenComponent.Effect.MutationFailed -> showSnackbar(mutationFailedText)
                DigitalCoreTaskScreenComponent.Effect.AcceptFailed -> showSnackbar(acceptFailedText)
                DigitalCoreTaskScreenComponent.Effect.ItemBoundToShelf -> showSnackbar(itemBoundToShelfText)
            }
        }

        Scaffold(
            modifier = modifier,
            topBar = {
                val title = stringResource(Res.string.digital_core_screen_title)
                val onPauseText = stringResource(Res.string.digital_core_on_pause)
                HaloTopBar(
                    title = title,
                    subtitle = if (isActive) null else onPauseText,
                    navigationIcon = {
                        IconButton(
                            modifier = Modifier.testTag("DigitalCoreTaskScreen_Back"),
                            enabled = !state.isBackBlocked,
                            onClick = { postIntent(Intent.BackClicked) },
                        ) {
                            backIcon()
                        }
                    },
                )
            },
            bottomBar = {
                bottomBarTask?.let { bottomTask ->
                    val queueState by printQueueComponent.state.collectAsState()
                    // Shown only while there is a task for it, so its presence also changes the
                    // snackbar padding.
                    DigitalCoreActionPanel(
                        task = bottomTask,
                        started = bottomTask.state == TaskState.PROGRESS,
                        // Действия блокируются во время мутации и в промежуточных фазах.
                        isMutating = state.isMutating || isBottomBarTransient,
                        expanded = bottomExpanded.value,
                        onExpandedChange = { newValue ->
                            // Развернуть всегда можно. Свернуть — только при сворачиваемом таймере.
                            bottomExpanded.value = newValue || !canCollapse
                        },
                        onStartClick = { postIntent(Intent.StartClicked) },
                        onIntent = this@Content::postIntent,
                        queueCount = queueState.priceTagCount.value,
                        onPrintClick = { postIntent(Intent.PrintClicked) },
                        onFinishClick = { postIntent(Intent.FinishRequested) },
                        modifier = Modifier.systemBarsPadding(),
                    )
                }
            },
            // В фазе с CTA-кнопкой поднимаем snackbar над кнопкой.
            snackbarHost = {
                Box(
                    modifier = Modifier.padding(
                        bottom = if (ctaButtonShown) {
                            // The measured pixel height is converted to dp. It is 0 until the CTA
                            // has been laid out once, and it follows the height while the button
                            // animates.
                            with(density) { idleCtaHeightPx.intValue.toDp() }
                        } else if (bottomBarTask != null) {
                            // The bottom bar already takes up the space below the snackbar, so no
                            // extra padding is added.
                            0.dp
                        } else {
                            // Without a bottom bar or CTA, the snackbar keeps the standard gap
                            // from the edge.
                            HaloTheme.spacings.m8
                        },
                    ),
                ) {
                    snackbar()
                }
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(HaloTheme.colors.surface)
                    .padding(paddingValues),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    AnimatedVisibility(
                        visible = topExpanded.value && topToggleShown,
                        enter = expandVertically(
                            animationSpec = ACTIVATE_SIZE_SPRING,
                            expandFrom = Alignment.Top,
                        ) + fadeIn(animationSpec = ACTIVATE_ALPHA_SPRING, initialAlpha = 0f),
                        exit = shrinkVertically(
                            animationSpec = ACTIVATE_SIZE_SPRING,
                            shrinkTowards = Alignment.Top,
                        ) + fadeOut(animationSpec = ACTIVATE_ALPHA_SPRING, targetAlpha = 0f),
                    ) {
                        // Тоггл доступен в `Loaded` и в `Searching` после показа кнопки «Закончить смену»,
                        // пока не идёт отправка статуса приёма.
                        val showAcceptanceToggle = (displayState is UiDigitalCoreTaskState.Loaded ||
                                (displayState is UiDigitalCoreTaskState.Searching && stopSearchRevealed.value)) &&
                                !state.isAcceptanceSubmitting
                        val toggleA11y = stringResource(Res.string.digital_core_acceptance_title)
                        AcceptanceToggleRow(
                            isChecked = isActive,
                            isEnabled = showAcceptanceToggle,
                            a11yLabel = toggleA11y,
                            onCheckedChange = { newValue ->
                                postIntent(
                                    Intent.SetAccepting(
                                        desired = if (newValue) TaskAcceptanceStatus.ACTIVE else TaskAcceptanceStatus.PAUSED,
                                    )
                                )
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = HaloTheme.spacings.m6),
                            isLoading = state.isAcceptanceSubmitting && !state.isActivating,
                        )
                    }

                    // Жесты скролла сворачивают/разворачивают панели, только когда панель действий
                    // можно свернуть (см. `canCollapse`).
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .then(if (canCollapse) Modifier.nestedScroll(collapseNestedScroll) else Modifier),
                    ) {
                        // This list crossfade draws only Loaded. The centered crossfade below
                        // draws every other phase. Both use the same key and duration, so one
                        // fades out while the other fades in.
                        Crossfade(
                            targetState = displayState,
                            modifier = Modifier.fillMaxSize(),
                            animationSpec = tween(durationMillis = STATE_CROSSFADE_MS),
                            label = "digitalCoreLoadedCrossfade",
                        ) { targetState ->
                            when (targetState) {
                                is UiDigitalCoreTaskState.Loaded -> {
                                    val taskCardState = state.taskCardState
                                    when (taskCardState) {
                                        DigitalCoreTaskCardState.Default -> {
                                            TaskCard(
                                                task = targetState.task,
                                                pulseTrigger = if (targetState.task.state == TaskState.PROGRESS) {
                                                    // A running task gets a constant 0L, so changes to
                                                    // `state.pulseTrigger` don't reach its card.
                                                    0L
                                                } else {
                                                    state.pulseTrigger
                                                },
                                                listState = loadedListState,
                                            )
                                        }

                                        is DigitalCoreTaskCardState.ItemStorages -> {
                                            // Rebuilt only when the component changes, so the card
                                            // does not get a new lambda on every recomposition.
                                            val onRetry = remember(this@Content) {
                                                { postIntent(Intent.TaskCardRetryRequested) }
                                            }
                                            val onTaskCardUserAction = remember(this@Content) {
                                                { action: ItemStoragesTaskCardAction ->
                                                    postIntent(
                                                        Intent.TaskCardUserActionRequested(
                                                            action
                                                        )
                                                    )
                                                }
                                            }
                                            ItemStoragesTaskCard(
                                                task = targetState.task,
                                                isRunning = targetState.task.state == TaskState.PROGRESS,
                                                listState = loadedListState,
                                                cardState = taskCardState,
                                                onRetry = onRetry,
                                                onUserAction = onTaskCardUserAction,
                                            )
                                        }
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                }

                // Блоки промежуточных и ошибочных состояний по центру экрана.
                Crossfade(
                    targetState = displayState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp),
                    animationSpec = tween(durationMillis = STATE_CROSSFADE_MS),
                    label = "digitalCoreCenteredCrossfade",
                ) { targetState ->
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        when (targetState) {
                            UiDigitalCoreTaskState.Idle -> IdleBlock()
                            UiDigitalCoreTaskState.Searching -> SearchingBlock()
                            is UiDigitalCoreTaskState.CheckingStatus -> CheckingStatusBlock()
                            is UiDigitalCoreTaskState.Error -> {
                                val onRetry = remember(this@Content) {
                                    { postIntent(Intent.RetryClicked) }
                                }
                                ErrorBlock(onRetry = onRetry)
                            }
                            is UiDigitalCoreTaskState.Loaded -> Unit
                        }
                    }
                }

                // Кнопка «Найти задачу» внизу экрана в idle-фазе; её высота запоминается для snackbar.
                AnimatedVisibility(
                    visible = ctaButtonShown,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .onSizeChanged { idleCtaHeightPx.intValue = it.height },
                    enter = expandVertically(animationSpec = ACTIVATE_SIZE_SPRING) +
                        fadeIn(animationSpec = ACTIVATE_ALPHA_SPRING, initialAlpha = 0f),
                    exit = shrinkVertically(animationSpec = ACTIVATE_SIZE_SPRING) +
                        fadeOut(animationSpec = ACTIVATE_ALPHA_SPRING, targetAlpha = 0f),
                ) {
                // Disabled until the acceptance status has loaded.
                BottomBarContainer {
                    HaloPrimaryLargeButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("DigitalCoreTaskScreen_FindTask"),
                        enabled = acceptanceLoaded,
                        onClick = {
                            postIntent(Intent.SetAccepting(TaskAcceptanceStatus.ACTIVE))
                        },
                    ) {
                        Text(stringResource(Res.string.digital_core_find_task))
                    }
                }
                }

                // Shares the bottom slot with the CTA. In Searching the CTA is hidden, so only
                // this button occupies it.
                AnimatedVisibility(
                    visible = stopSearchRevealed.value,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = expandVertically(animationSpec = ACTIVATE_SIZE_SPRING) +
                        fadeIn(animationSpec = ACTIVATE_ALPHA_SPRING, initialAlpha = 0f),
                    exit = shrinkVertically(animationSpec = ACTIVATE_SIZE_SPRING) +
                        fadeOut(animationSpec = ACTIVATE_ALPHA_SPRING, targetAlpha = 0f),
                ) {
                    BottomBarContainer {
                        HaloSecondaryLargeButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("DigitalCoreTaskScreen_StopSearch"),
                            enabled = !state.isAcceptanceSubmitting,
                            colors = HaloSecondaryLargeButtonDefaults.colors(
                                containerColor = HaloTheme.colors.errorContainer,
                                contentColor = HaloTheme.colors.onErrorContainer,
                            ),
                            onClick = {
                                postIntent(Intent.SetAccepting(TaskAcceptanceStatus.PAUSED))
                            },
                        ) {
                            Text(stringResource(Res.string.digital_core_active_search_state_stop))
                        }
                    }
                }
            }
        }
    }

}

/**
 * Returns null while finishing. Otherwise the held task, if any, comes from the state.
 */
fun taskForBottomBar(taskState: UiDigitalCoreTaskState, isFinishingTask: Boolean): UiDigitalCoreTask? =
    if (isFinishingTask) null else heldTaskOrNull(taskState)

/**
 * Заголовок snackbar о завершении задачи: при сэкономленном времени подставляет его в `{time}`.
 */
fun finishedSnackbarTitle(
    savedMillis: Long,
    finishedText: String,
    finishedFasterText: String,
    unitMinutes: String,
    unitSeconds: String,
): String {
    // Whole seconds only, since the remainder below one second is dropped. For example, 999 ms
    // gives 0 and falls back to the plain text, and 125_400 ms gives 125 s.
    val savedSec = savedMillis / 1000L
    // Zero or negative savings show the plain finished text, with no time substituted.
    if (savedSec <= 0L) {
        return finishedText
    }
    // With 125 s this gives m = 2 and s = 5, so the time reads "2 <minutes> 5 <seconds>".
    val m = savedSec / 60L
    val s = savedSec % 60L
    val timeStr = buildString {
        // Minutes are left out when zero, so 45 s reads "45 <seconds>" alone.
        if (m != 0L) {
            append(m).append(" ").append(unitMinutes).append(" ")
        }
        // Seconds are always appended, even at zero, so 120 s reads "2 <minutes> 0 <seconds>".
        append(s).append(" ").append(unitSeconds)
    }
    // Every "{time}" in the text is replaced. If the placeholder is absent, the faster text is
    // returned unchanged.
    return finishedFasterText.replace("{time}", timeStr)
}

@Composable
private fun rememberActivationChoreography(isIdlePhase: Boolean): ActivationVisibility {
    // Initial values follow the first phase, so the screen opens with the correct element already
    // visible and without an animation.
    val ctaButtonShown = remember { mutableStateOf(isIdlePhase) }
    val topToggleShown = remember { mutableStateOf(!isIdlePhase) }
    // Each direction hides the visible element before revealing the other, so the CTA button and
    // the top toggle do not appear together mid-transition. A key change cancels the pending
    // delays and restarts from the new branch.
    LaunchedEffect(isIdlePhase) {
        if (!isIdlePhase) {
            // On leaving idle, the loader settles for 500 ms, the CTA hides, and the toggle shows
            // 320 ms later, 820 ms in total.
            delay(ACTIVATE_LOADER_SETTLE_MS.toLong())
            ctaButtonShown.value = false
            delay(ACTIVATE_MORPH_MS.toLong())
            topToggleShown.value = true
        } else {
            // On returning to idle, the order is reversed: the toggle hides at once and the CTA
            // returns after 320 ms.
            topToggleShown.value = false
            delay(ACTIVATE_MORPH_MS.toLong())
            ctaButtonShown.value = true
        }
    }
    // Reading the values here makes the caller recompose whenever either flag changes.
    return ActivationVisibility(ctaButtonShown.value, topToggleShown.value)
}

@Composable
private fun rememberCollapseNestedScroll(onCollapse: () -> Unit, onExpand: () -> Unit): NestedScrollConnection = remember {
    object : NestedScrollConnection {
        /**
         * Only observes the scroll and never consumes it, since returning Offset.Zero lets the
         * list scroll as usual.
         */
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Deltas within ±1 px are ignored. A negative y collapses both panels, and a positive
            // y expands them.
            if (available.y < -1f) {
                onCollapse()
            } else if (available.y > 1f) {
                onExpand()
            }
            return Offset.Zero
        }
    }
}
