/*
 * Renders the planogram filter screen for a PlanogramFilterComponent and turns every user action
 * into an Intent posted to that component. The Content extension reads the component's current
 * uiState and builds one memoized callback per action, then hands both to the stateless
 * PlanogramFilterComponentContent. That function lays out a Scaffold with a top bar, a scrollable
 * form and a footer, and passes slices of the same State into private helpers. Data flows one way:
 * the State goes down into chips, date fields and buttons, and clicks come back up as Intents. The
 * screen keeps no state of its own beyond scroll position.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__filter_completed
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__filter_date_today
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__filter_date_yesterday
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__filter_filter
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__filter_not_finished
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__filter_product_categories
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__filter_reset_all
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__filter_selected_count
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__filter_state

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.ChosenElementsButtonWrapperData
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.LegacyChosenElementsButtonWrapper
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.chip.LegacyTextChip
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiButtonChip
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiDateType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiFooterButton
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiPlanogramStatus

/**
 * Entry point that connects the component to the UI. It reads uiState.value on each recomposition,
 * so every new State emitted by the component redraws the screen.
 */
@Composable
fun PlanogramFilterComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The receiver scope supplies uiState and postIntent. Every callback below ends in postIntent,
    // so the UI never changes State directly.
    ScreenMviComponentContent {
        // Each lambda is wrapped in remember keyed on the component instance. The callbacks
        // therefore keep the same identity across recompositions and are rebuilt only if a
        // different component is passed. Without this, a fresh lambda on every frame would stop
        // child composables from skipping recomposition.
        PlanogramFilterComponentContent(
            modifier = modifier.fillMaxSize(),
            state = uiState.value,
            onBackButtonClick = remember(this@Content) {
                { postIntent(PlanogramFilterComponent.Intent.BackButtonClick) }
            },
            onConfirmButtonClick = remember(this@Content) {
                { postIntent(PlanogramFilterComponent.Intent.ConfirmButtonClick) }
            },
            onResetButtonClick = remember(this@Content) {
                { postIntent(PlanogramFilterComponent.Intent.ResetButtonClick) }
            },
            onCategoriesButtonClick = remember(this@Content) {
                { postIntent(PlanogramFilterComponent.Intent.CategoriesButtonClick) }
            },
            onResetCategoriesButtonClick = remember(this@Content) {
                { postIntent(PlanogramFilterComponent.Intent.ResetCategoriesButtonClick) }
            },
            onStatusChipClick = remember(this@Content) {
                { planogramStatus -> postIntent(PlanogramFilterComponent.Intent.StatusChipClick(planogramStatus)) }
            },
            onDateChipClick = remember(this@Content) {
                { uiDateType -> postIntent(PlanogramFilterComponent.Intent.DateChipClick(uiDateType)) }
            },
            onPlanogramUpdateDateChange = remember(this@Content) {
                { date -> postIntent(PlanogramFilterComponent.Intent.PlanogramUpdateDateChanged(date)) }
            },
            onTaskCompletionDateChange = remember(this@Content) {
                { date -> postIntent(PlanogramFilterComponent.Intent.TaskCompletionDateChanged(date)) }
            },
        )
    }
}

/**
 * Stateless screen body that takes the State plus one callback per action. This makes it usable
 * without a real component, for example with fake State.
 */
@Composable
fun PlanogramFilterComponentContent(
    modifier: Modifier = Modifier,
    state: PlanogramFilterComponent.State,
    onBackButtonClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    onResetButtonClick: () -> Unit,
    onCategoriesButtonClick: () -> Unit,
    onResetCategoriesButtonClick: () -> Unit,
    onStatusChipClick: (UiPlanogramStatus) -> Unit,
    onDateChipClick: (UiDateType) -> Unit,
    onPlanogramUpdateDateChange: (HaloDateTextFieldState) -> Unit,
    onTaskCompletionDateChange: (HaloDateTextFieldState) -> Unit,
) {
    // The back callback goes to both the top bar and the footer. A footer Close tap and a
    // navigation-icon tap therefore post the same BackButtonClick intent.
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(onBackButtonClick) },
        bottomBar = { BottomBar(state, onBackButtonClick, onConfirmButtonClick) },
        content = { paddingValues ->
            FilterContent(
                state = state,
                onResetButtonClick = onResetButtonClick,
                onStatusChipClick = onStatusChipClick,
                onCategoriesButtonClick = onCategoriesButtonClick,
                onResetCategoriesButtonClick = onResetCategoriesButtonClick,
                onPlanogramUpdateDateChange = onPlanogramUpdateDateChange,
                onDateChipClick = onDateChipClick,
                onTaskCompletionDateChange = onTaskCompletionDateChange,
                modifier = Modifier.padding(paddingValues),
            )
        },
        containerColor = HaloTheme.colors.surface,
    )
}

/**
 * Builds the filter form: the active-filter counter with reset-all, status chips, the category
 * picker, the update-date field with quick-date chips, and the completion-date field.
 */
@Composable
private fun FilterContent(
    state: PlanogramFilterComponent.State,
    onResetButtonClick: () -> Unit,
    onStatusChipClick: (UiPlanogramStatus) -> Unit,
    onCategoriesButtonClick: () -> Unit,
    onResetCategoriesButtonClick: () -> Unit,
    onPlanogramUpdateDateChange: (HaloDateTextFieldState) -> Unit,
    onDateChipClick: (UiDateType) -> Unit,
    onTaskCompletionDateChange: (HaloDateTextFieldState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll modifier comes before the caller's modifier, so the Scaffold padding is applied
    // inside the scroll container and scrolls with the content. Children are spaced m8 apart.
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        modifier = Modifier.verticalScroll(rememberScrollState()).then(modifier),
    ) {
        // activeFiltersCount is converted to a string and substituted into the format resource;
        // for example, a count of 3 inserts "3" into the selected-count text. The button on the
        // right triggers the full reset intent.
        TitleWithTextButton(
            data = TitleWithTextButtonData(
                title = stringResource(
                    Res.string.features_processes_planogram__filter_selected_count,
                    state.activeFiltersCount.toString()
                ),
                textButton = stringResource(Res.string.features_processes_planogram__filter_reset_all),
            ),
            onClick = onResetButtonClick,
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m8)
                .padding(horizontal = HaloTheme.spacings.m8),
        )
        Text(
            text = stringResource(Res.string.features_processes_planogram__filter_state),
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        )
        // Status chips are spaced m4 apart, half the gap used for the date chips further down.
        Row(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
        ) {
            // One chip is drawn per entry in statusChips, in list order. The selected look comes
            // only from each entry's isChecked, so toggling must come back through a new State.
            state.statusChips.forEach {
                // The click lambda is remembered per callback and chip value. It is rebuilt only
                // when either changes, and it reports only the chip's uiPlanogramStatus, not its
                // checked flag.
                LegacyTextChip(
                    text = AnnotatedString(it.uiPlanogramStatus.toStringResource()),
                    selected = it.isChecked,
                    onClick = remember(onStatusChipClick, it) { { onStatusChipClick(it.uiPlanogramStatus) } },
                )
            }
        }

        // Shows the chosen category list. onEmptyClick is wired to the categories-picker intent
        // and onFilledClick to the reset-categories intent, so which intent a tap posts depends on
        // which handler the wrapper calls. The height is fixed at ChosenElementsButtonHeight.
        LegacyChosenElementsButtonWrapper(
            data = ChosenElementsButtonWrapperData(
                title = stringResource(Res.string.features_processes_planogram__filter_product_categories),
                elements = state.chosenCategories,
            ),
            onEmptyClick = onCategoriesButtonClick,
            onFilledClick = onResetCategoriesButtonClick,
            modifier = Modifier
                .height(ChosenElementsButtonHeight)
                .padding(horizontal = HaloTheme.spacings.m8),
        )

        // Displays state.updateDate and reports every edit as a whole new HaloDateTextFieldState
        // through the PlanogramUpdateDateChanged intent. The label is a hardcoded literal rather
        // than a string resource.
        HaloDateTextField(
            state = state.updateDate,
            onStateChange = onPlanogramUpdateDateChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            label = { Text(text = "Дата обновления плаонграммы") },
        )

        // Quick-date chips sit directly under the update-date field. Each chip posts its
        // UiDateType, and the component decides what that does to the date State.
        Row(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
        ) {
            // As with the status chips, the selected look comes only from date.isChecked, and the
            // remembered lambda is keyed on both the callback and the chip value.
            state.uiDateChips.forEach { date ->
                LegacyTextChip(
                    text = AnnotatedString(date.uiDateType.toStringResource()),
                    selected = date.isChecked,
                    onClick = remember(onDateChipClick, date) { { onDateChipClick(date.uiDateType) } },
                )
            }
        }

        // The last field in the column also gets bottom padding so it does not sit flush against
        // the footer when scrolled to the end. Its edits are posted as TaskCompletionDateChanged.
        HaloDateTextField(
            state = state.completionDate,
            onStateChange = onTaskCompletionDateChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(bottom = HaloTheme.spacings.m8),
            label = { Text(text = "Дата завершения задачи") },
        )
    }
}

/**
 * The footer shows exactly one button, chosen by state.uiFooterButton.
 */
@Composable
private fun BottomBar(
    state: PlanogramFilterComponent.State,
    onBackButtonClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloFixedButtonBar(modifier = modifier, containerColor = HaloTheme.colors.surface) {
        // The when covers both enum values with no else branch, so adding a UiFooterButton value
        // will not compile until it is handled here.
        when (state.uiFooterButton) {
            // CLOSE uses the secondary style and posts the same back intent as the top bar arrow.
            UiFooterButton.CLOSE -> HaloSecondarySmallButton(
                content = { Text(text = "Закрыть") },
                modifier = Modifier.weight(1f),
                onClick = onBackButtonClick,
            )

            // APPLY uses the primary style and posts ConfirmButtonClick. weight(1f) makes the
            // single button take the bar's full width.
            UiFooterButton.APPLY -> HaloPrimarySmallButton(
                content = { Text(text = "Применить") },
                modifier = Modifier.weight(1f),
                onClick = onConfirmButtonClick,
            )
        }
    }
}

/**
 * Public row that shows a title on the left and a text button on the right. It is used here for
 * the counter and reset-all line.
 */
@Composable
fun TitleWithTextButton(
    modifier: Modifier = Modifier,
    data: TitleWithTextButtonData,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both boxes have weight(1f), so each takes exactly half the row. A long title wraps
        // inside its half instead of pushing the button off screen.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = data.title,
                style = HaloTheme.typography.bodyLarge,
            )
        }
        // The right half aligns its content to the end, which keeps the text button against the
        // row's trailing edge.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            TextButton(onClick = onClick) {
                Text(text = data.textButton)
            }
        }
    }
}

/**
 * Top bar with the filter title and a back arrow that calls onBackClick.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.features_processes_planogram__filter_filter),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                // The AutoMirrored icon flips for right-to-left layouts. contentDescription is a
                // hardcoded literal used by accessibility services.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "назад",
                )
            }
        }
    )
}

/**
 * Maps each UiDateType to its localized chip label. The when has no else, so a new enum value must
 * be mapped here before the code compiles.
 */
@Composable
private fun UiDateType.toStringResource() = when (this) {
    UiDateType.Today -> stringResource(Res.string.features_processes_planogram__filter_date_today)
    UiDateType.Yesterday -> stringResource(Res.string.features_processes_planogram__filter_date_yesterday)
}

/**
 * Maps each UiPlanogramStatus to its label. InProgress uses the not-finished string resource.
 */
@Composable
private fun UiPlanogramStatus.toStringResource() = when (this) {
    UiPlanogramStatus.Completed -> stringResource(Res.string.features_processes_planogram__filter_completed)
    UiPlanogramStatus.InProgress -> stringResource(Res.string.features_processes_planogram__filter_not_finished)
}

/**
 * Fixed height applied to the chosen-categories button in the form.
 */
private val ChosenElementsButtonHeight = 56.dp
