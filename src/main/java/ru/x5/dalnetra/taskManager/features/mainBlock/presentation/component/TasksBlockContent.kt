/*
 * Renders the tasks block from the component's State and turns user actions into Intents posted
 * back to the component. Content collects the state and registers handleTasksBlockEffect, using
 * RootNavigation from Koin, for effects. It then lays out a header, the digital core card when its
 * feature is available, and one of three bodies: placeholders, an error with retry, or section
 * buttons and employee task cards. Click handlers are remembered lambdas, so each keeps its
 * identity across recompositions while its keys stay the same.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component

import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString
import evmebex.features.mainblock.presentation.generated.resources.all
import evmebex.features.mainblock.presentation.generated.resources.create
import evmebex.features.mainblock.presentation.generated.resources.refresh
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plus
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton.Companion.isVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import evmebex.features.mainblock.presentation.generated.resources.Res
import evmebex.features.mainblock.presentation.generated.resources.all_success
import evmebex.features.mainblock.presentation.generated.resources.all_success_subtitle
import evmebex.features.mainblock.presentation.generated.resources.all_success_subtitle_ts5
import evmebex.features.mainblock.presentation.generated.resources.all_success_ts5
import evmebex.features.mainblock.presentation.generated.resources.loading_error
import evmebex.features.mainblock.presentation.generated.resources.no_tasks
import evmebex.features.mainblock.presentation.generated.resources.title
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.emojiSmile
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.WorkerType
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponent.Intent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.Content as DigitalCoreCardContent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.locators.TasksBlockLocators
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.model.TasksBlockSectionButton
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.model.TasksBlockUiInfo
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskCardInfo
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui.TaskCard

/**
 * Translates a component effect into a RootNavigation call.
 */
internal fun handleTasksBlockEffect(
    navigation: RootNavigation,
    effect: TasksBlockComponent.Effect
) {
    when (effect) {
        is TasksBlockComponent.Effect.NavigateToTaskCreation -> {
            // Only a DIGITAL_CORE_TASK creation passes onResultCreation on, inside CreateTrigger;
            // every other button type opens the plain CreateTask route, and the callback is not
            // used.
            if (effect.typeCreateButton == TypeCreateButton.DIGITAL_CORE_TASK) {
                navigation.navigateToTaskManager(
                    TaskManagerRoute.CreateTrigger(effect.onResultCreation),
                )
            } else {
                navigation.navigateToTaskManager(
                    TaskManagerRoute.CreateTask,
                )
            }
        }
    }
}

/**
 * Number of placeholder cards ShimmeringButtons draws while State.isLoading is true.
 */
private const val SHIMMERING_BUTTONS_COUNT = 3

@Composable
fun TasksBlockComponent.Content(
    modifier: Modifier = Modifier
) {
    MviComponentContent {
        // Keying the remembered handler on the injected RootNavigation rebuilds it only if a
        // different instance is injected.
        val aura = koinInject<RootNavigation>()
        UiEffect(remember(aura) { { effect: TasksBlockComponent.Effect -> handleTasksBlockEffect(aura, effect) } })
        // A delegated read of uiState, so each new State recomposes the block below.
        val state: TasksBlockComponent.State by uiState

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The create button needs loaded data whose typeCreateTaskButton reports visible;
            // while loading or on error successData is null, and the elvis falls back to false.
            val needCreateTaskButton =
                state.successData?.typeCreateTaskButton?.isVisible() ?: false
            // All is shown when either list is present, even an empty one: an empty
            // employeeButtons list is still non-null and keeps the button visible.
            val needForAllTasks = state.successData?.sectionButtons != null || state.successData?.employeeButtons != null
            // Both click lambdas are remembered with the component as key, so TopItem gets the
            // same instances on each recomposition.
            TopItem(
                isCreateButtonVisible = needCreateTaskButton,
                isAllButtonVisible = needForAllTasks,
                onCreateButtonClick = remember(this@Content) { { postIntent(Intent.CreateButtonClicked) } },
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .align(Alignment.Start),
                onAllButtonClick = remember(this@Content) { { postIntent(Intent.AllTasksButtonClicked) } },
            )

            val digitalCoreCard by this@Content::digitalCoreCard
            // The card follows its own state flow, collected only while the lifecycle is at least
            // started, and does not depend on this block's loading or error flags.
            val digitalCoreState by digitalCoreCard.state.collectAsStateWithLifecycle()
            if (digitalCoreState.isFeatureAvailable) {
                digitalCoreCard.DigitalCoreCardContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                )
            }

            when {
                // The branches run in order, so isLoading wins over isError: a state with both
                // flags true shows placeholders.
                state.isLoading -> {
                    ShimmeringButtons(
                        modifier = Modifier.align(Alignment.Start)
                    )
                }
                state.isError -> {
                    ErrorContent(
                        onClick = remember(this@Content) { { postIntent(Intent.OnRetryLoading) } }
                    )
                }
                else -> {
                    // With neither flag set and successData null, nothing is drawn below the
                    // header and the card.
                    state.successData?.let {
                        BlockContent(
                            blockInfo = it,
                            onClick = remember(this@Content) { { intent: Intent -> postIntent(intent) } }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Error card with the loading error text and a refresh button; Content wires onClick to
 * OnRetryLoading.
 */
@Composable
private fun ColumnScope.ErrorContent(
    onClick: () -> Unit
) {
    HaloErrorState(
        modifier = Modifier
            .align(Alignment.Start)
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow),
    ) {
        Text(
            text = stringResource(Res.string.loading_error),
            textAlign = TextAlign.Center,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
        HaloPrimarySmallButton(
            onClick = onClick,
            enabled = true,
        ) { Text(stringResource(Res.string.refresh)) }
    }
}

/**
 * Section buttons come first, then employee cards. Either list may be null, and when both are null
 * this draws nothing.
 */
@Composable
private fun ColumnScope.BlockContent(
    blockInfo: TasksBlockUiInfo,
    onClick: (Intent) -> Unit
) {
    // Each button maps its WorkerType to an Intent; its click lambda is remembered per button and
    // callback.
    blockInfo.sectionButtons?.forEach { sectionButton ->
        ForAdminButton(
            buttonInfo = sectionButton,
            onClick = remember(sectionButton, onClick) { { onClick(sectionButton.type.toIntent()) } },
            modifier = Modifier.align(Alignment.Start),
        )
    }

    // isTS5 picks the TS5 wording for the empty state. The card click becomes TaskCardClicked,
    // where hasAssignee is true for any non-null assignee and the priority is passed as its
    // priority string.
    blockInfo.employeeButtons?.let { employeeButtonsInfo ->
        EmployeeContent(
            isTS5 = blockInfo.commercialNetwork == CommercialNetwork.TS5,
            employeeInfo = employeeButtonsInfo,
            hasHiddenItems = blockInfo.hasHiddenEmployeeItems,
            onClick = remember(onClick) { { cardInfo ->
                onClick(
                    Intent.TaskCardClicked(
                        hasAssignee = cardInfo.assignee != null,
                        taskId = cardInfo.taskId,
                        taskIdAura = cardInfo.taskIdAura,
                        taskType = cardInfo.taskType,
                        taskPriority = cardInfo.priority.priority,
                        department = cardInfo.department,
                        systemCode = cardInfo.systemCode
                    )
                )
            } }
        )
    }
}

/**
 * ADMINISTRATION and INFO_CENTER have their own intents; every other WorkerType maps to
 * EmployeeTasksButtonClicked.
 */
private fun WorkerType.toIntent() = when (this) {
    WorkerType.ADMINISTRATION -> Intent.AdminTasksButtonClicked
    WorkerType.INFO_CENTER -> Intent.InfoCenterTasksButtonClicked
    else -> Intent.EmployeeTasksButtonClicked
}

@Composable
private fun EmployeeContent(
    isTS5: Boolean,
    employeeInfo: List<TaskCardInfo>,
    hasHiddenItems: Boolean,
    onClick: (TaskCardInfo) -> Unit
) {
    // animateContentSize animates height changes as the column switches between cards, nothing and
    // the empty state.
    Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
        when {
            //Show employee buttons
            employeeInfo.isNotEmpty() -> {
                // Cards are drawn in list order, each with its own remembered click that passes
                // that item to onClick.
                employeeInfo.forEach { item ->
                    TaskCard(
                        cardInfo = item,
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(bottom = 4.dp),
                        onClick = remember(item, onClick) { { onClick(item) } },
                    )
                }
            }

            // This branch must stay before the plain empty case. An empty list with hidden items
            // shows nothing instead of the all-done message.
            employeeInfo.isEmpty() && hasHiddenItems -> {
                //Show nothing while employee items are hidden
            }

            // Reached only for an empty list with no hidden items.
            employeeInfo.isEmpty() -> {
                HaloEmptyState(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    icon = HaloIcons.X24.emojiSmile,
                ) {
                    Text(
                        text = stringResource(if (isTS5) Res.string.all_success_ts5 else Res.string.all_success),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleLarge,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(if (isTS5) Res.string.all_success_subtitle_ts5 else Res.string.all_success_subtitle),
                        style = HaloTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Section card for one WorkerType. The icon background color and both test tags come from the
 * type, so each button and its counter can be told apart in UI tests.
 */
@Composable
private fun ForAdminButton(
    buttonInfo: TasksBlockSectionButton,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // ADMINISTRATION and INFO_CENTER get distinct colors; any other type falls back to color5.
    val iconBackgroundColor = when (buttonInfo.type) {
        WorkerType.ADMINISTRATION -> HaloTheme.colors.ext.color1High
        WorkerType.INFO_CENTER -> HaloTheme.colors.primary
        else -> HaloTheme.colors.ext.color5
    }
    HaloTaskCard(
        onClick = onClick,
        leadingIcon = HaloTaskCardDefaults.leadingIconProperties(
            icon = buttonInfo.icon,
            backgroundColor = iconBackgroundColor,
        ),
        modifier = modifier
            .padding(bottom = 4.dp)
            .testTag(TasksBlockLocators.adminButton(buttonInfo.type)),
        trailingIcon = null,
        additionalContent = {
            CountItem(
                text = when (buttonInfo.count) {
                    // A count of zero shows the no-tasks text instead of 0; a count of 5 shows
                    // "5".
                    0 -> stringResource(Res.string.no_tasks)
                    else -> buttonInfo.count.toString()
                },
                modifier = Modifier.testTag(TasksBlockLocators.tasksCounter(buttonInfo.type)),
            )
        },
        primaryContent = {
            Text(
                text = buttonInfo.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
    )
}

/**
 * Badge with a 1 dp rounded border that holds the count text; the padding on the text sets the
 * badge size.
 */
@Composable
private fun CountItem(text: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .border(1.dp, HaloTheme.colors.surfaceContainerHigh, RoundedCornerShape(12.dp))
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelMedium,
        )
    }
}

/**
 * Row with the block title at the start and the optional Create and All buttons after it.
 */
@Composable
private fun TopItem(
	isCreateButtonVisible: Boolean,
	isAllButtonVisible: Boolean,
	onCreateButtonClick: () -> Unit,
	modifier: Modifier = Modifier,
	onAllButtonClick: () -> Unit = {},
) {
	Row(
		modifier = modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top,
	) {
		Text(
			text = stringResource(Res.string.title),
			color = HaloTheme.colors.onSurface,
			style = HaloTheme.typography.titleExtraLarge,
		)

		// The weighted Spacer takes all leftover width and pushes the buttons to the end of the
		// row.
		Spacer(Modifier.weight(1f))

		if (isCreateButtonVisible) {
			// The end padding separates Create from All when both are shown. Fixed test tags
			// identify each button in UI tests.
			HaloSecondarySmallButton(
				onClick = onCreateButtonClick,
				modifier = Modifier
					.testTag("TasksBlockContent_CreateButton")
					.padding(end = 4.dp),
                leadingContent = { Icon(HaloIcons.X16.plus) },
			) { Text(AnnotatedString(stringResource(Res.string.create))) }
		}

		if (isAllButtonVisible) {
			HaloSecondarySmallButton(
                modifier = Modifier.testTag("TasksBlockContent_AllButton"),
				onClick = onAllButtonClick,
                trailingContent = { Icon(HaloIcons.X16.chevron1Right) },
			) { Text(AnnotatedString(stringResource(Res.string.all))) }
		}
	}
}

/**
 * Loading skeleton made of empty task cards with the placeholder drawn over them.
 */
@Composable
private fun ShimmeringButtons(
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        repeat(SHIMMERING_BUTTONS_COUNT) {

            val modifierButton = Modifier
                .placeholder(true)
                .padding(8.dp)

            // Each placeholder card gets a remembered no-op click, so the card receives the same
            // empty lambda on every recomposition.
            HaloTaskCard(
                modifier = modifierButton,
                onClick = remember { {} },
                leadingIcon = null,
                primaryContent = {},
            )
        }
    }
}
