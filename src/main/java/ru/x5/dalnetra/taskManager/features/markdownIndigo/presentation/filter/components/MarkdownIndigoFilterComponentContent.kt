package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__filters
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__statuses

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.mapper.ProductTypeToColorMapper
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.model.UiApplicationState
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.uicomponents.CreationDataContent

@Deprecated("")
@Composable
fun MarkdownIndigoFilterComponent.Content() {
    ScreenMviComponentContent {
        MarkdownIndigoFilterContent(
            state = uiState.value,
            onIntent = ::postIntent,
        )
    }
}

@Composable
private fun MarkdownIndigoFilterContent(
    state: MarkdownIndigoFilterComponent.State,
    onIntent: (MarkdownIndigoFilterComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_markdown_indigo__filters),
                navigation = {
                    HaloIconButton(
                        onClick = { onIntent(MarkdownIndigoFilterComponent.Intent.BackClick) },
                        content = {
                            Icon(
                                imageVector = HaloIcons.X24.arrowLeft,
                                contentDescription = null,
                            )
                        },
                    )
                },
            )
        },
        bottomBar = {
            if (state.error == null) BottomBar(state, onIntent)
        },
    ) { paddingValues ->
        LegacyFullScreenLoader(
            visible = state.isLoading,
        ) {
            // An error replaces the whole filter form. It has to apply paddingValues itself,
            // because nothing else in this branch uses them.
            if (state.error != null) {
                HaloErrorState(
                    message = state.error,
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    icon = HaloIcons.X24.box,
                )
            } else {
                // The form is built only when there is no error. The loader may still cover it
                // while isLoading is true.
                FilterScreenContent(state, onIntent, paddingValues)
            }
        }
    }
}

@Composable
private fun FilterScreenContent(
    state: MarkdownIndigoFilterComponent.State,
    onIntent: (MarkdownIndigoFilterComponent.Intent) -> Unit,
    paddingValues: PaddingValues,
) {
    // Start and end insets are resolved for the current layout direction, so right-to-left layouts
    // keep the right sides.
    val layoutDirection = LocalLayoutDirection.current
    // Scaffold padding goes into contentPadding, not a modifier, so the list still scrolls edge to
    // edge while its first and last items clear the top and bottom bars. Each side also gets an
    // extra m8.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
            top = paddingValues.calculateTopPadding() + HaloTheme.spacings.m8,
            end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
            bottom = paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
    ) {
        item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(Res.string.features_markdown_indigo__statuses),
                    color = HaloTheme.colors.onSurfaceVariant,
                    maxLines = 1,
                    style = HaloTheme.typography.labelSmall,
                )
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
                ) {
                    // One chip per entry, in list order. With an empty list only the section label
                    // is shown.
                    state.states.forEach { uiApplicationState ->
                        FilterChip(uiApplicationState, onIntent)
                    }
                }
            }
        }
        // The creation date section gets the full screen state and the same intent sink, so its
        // changes count toward the enabled check in BottomBar.
        item {
            CreationDataContent(
                state = state,
                onIntent = onIntent,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun FilterChip(
    state: UiApplicationState,
    onIntent: (MarkdownIndigoFilterComponent.Intent) -> Unit
) {
    // One colour drives fill, border and text, so every chip of the same type looks the same.
    val colorChip = ProductTypeToColorMapper(state.type)
    // A null name renders as an empty chip that can still be clicked and sends its id.
    Text(
        text = state.name.orEmpty(),
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (state.isSelected) colorChip else Color.White)
            .border(if (state.isSelected) 1.dp else 0.dp, colorChip, RoundedCornerShape(8.dp))
            .clickable {
                // The chip keeps no local state. It sends the inverse of the current isSelected,
                // and its look changes only once a new state with the updated flag comes back.
                onIntent(
                    MarkdownIndigoFilterComponent.Intent.StateChecked(
                        stateId = state.id,
                        isSelected = !state.isSelected
                    )
                )
            }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = if (state.isSelected) Color.White else colorChip,
        maxLines = 1,
        style = HaloTheme.typography.labelLarge
    )
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.features_markdown_indigo__filters),
        navigation = {
            HaloIconButton(
                onClick = onBackClick,
                content = {
                    Icon(
                        imageVector = HaloIcons.X24.arrowLeft,
                        contentDescription = null,
                    )
                },
            )
        },
    )
}

@Composable
private fun BottomBar(
    state: MarkdownIndigoFilterComponent.State,
    onIntent: (MarkdownIndigoFilterComponent.Intent) -> Unit
) {
    // Reset and Apply share one enabled flag: both stay disabled until at least one status is in
    // selectedStates or a creation date is set. A date alone is enough, so adding a filter field
    // here also means adding it to this check.
    val categoriesChecker = state.selectedStates.isNotEmpty()
    val creationCheck = state.creationDate != null
    val actionEnabled = categoriesChecker || creationCheck

    HaloFixedButtonBar {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Кнопка "Сбросить"
            HaloSecondarySmallButton(
                onClick = { onIntent(MarkdownIndigoFilterComponent.Intent.ResetFilters) },
                enabled = actionEnabled,
                modifier = Modifier.border(
                    HaloTheme.spacings.m0,
                    HaloTheme.colors.outlineVariant,
                    shape = HaloSmallButtonDefaults.shape
                ),
                colors = HaloSecondarySmallButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surface,
                    contentColor = HaloTheme.colors.ext.color3Highest
                ),
                content = {
                    Text(text = "Сбросить")
                }
            )

            // Кнопка "Применить"
            HaloSecondarySmallButton(
                onClick = { onIntent(MarkdownIndigoFilterComponent.Intent.ApplyFilters) },
                modifier = Modifier,
                enabled = actionEnabled,
                colors = HaloSecondarySmallButtonDefaults.colors(
                    containerColor = HaloTheme.colors.primary,
                    contentColor = HaloTheme.colors.onPrimary
                ),
                content = {
                    Text(text = "Применить")
                }
            )
        }
    }
}
