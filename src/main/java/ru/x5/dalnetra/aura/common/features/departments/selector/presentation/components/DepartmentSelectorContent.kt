/*
 * Renders the department selection screen entirely from the component's state and sends every user
 * action back to it as an Intent. The root composable reads the state from the scope that
 * ScreenMviComponentContent provides and builds a Scaffold. The Scaffold holds a top bar with
 * back, search and a search field, a bottom bar with the complete button, and a body that shows
 * exactly one of three views: skeleton rows, an error block or the department list. The list has
 * two sections, personal and other departments. Each checkbox is derived from whether the
 * department's type is in selectedDepartments, so a tap only changes on screen after the component
 * publishes new state.
 */
package ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources.features_departments_selector__departments
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources.features_departments_selector__my_departments
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources.features_departments_selector__other_departments
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListItemToggleableDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListItemToggleableMedium
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.ControlsPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.LegacyControls
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.utils.error.UiError

/**
 * Entry point of the screen; all callbacks are bound to component::postIntent, so these
 * composables keep no selection or search state of their own.
 */
@Deprecated(message = "")
@Composable
fun DepartmentSelectorContent(
    component: DepartmentSelectorComponent,
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent(
        component = component,
    ) {
        // Reading through a delegate subscribes this scope to uiState, so any new state from the
        // component recomposes the bars and the body.
        val state by uiState

        Scaffold(
            modifier = modifier,
            topBar = { TopBar(state, component::postIntent) },
            bottomBar = { BottomBar(component::postIntent) },
            snackbarHost = { AuraMessageHost(hostState = messageHostState) },
            content = { paddingValues ->
                when {
                    // The branch order sets priority: loading beats error and error beats content,
                    // so a state with isLoading true and an error set still shows the skeleton.
                    state.isLoading -> {
                        LoadingContent(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                        )
                    }

                    // The non-null assertion below relies on this branch condition, which reads
                    // the same state value.
                    state.error != null -> {
                        ErrorContent(
                            error = state.error!!,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                        )
                    }

                    else -> {
                        // The Scaffold insets go in as contentPadding rather than a padding
                        // modifier, so rows can scroll through the inset area while the first and
                        // last rows still start clear of the bars; the loading and error views
                        // just pad themselves.
                        Content(
                            state = state,
                            paddingValues = paddingValues,
                            modifier = Modifier.fillMaxSize(),
                            onIntent = component::postIntent,
                        )
                    }
                }
            },
        )
    }
}

/**
 * The search icon only asks to open search; the field itself appears only when the component
 * reports isSearchActive, and both typing and closing are also sent as intents.
 */
@Composable
private fun TopBar(
    state: DepartmentSelectorComponent.State,
    postIntent: (DepartmentSelectorComponent.Intent) -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.features_departments_selector__departments),
        navigationIcon = {
            HaloIconButton(
                onClick = { postIntent(DepartmentSelectorComponent.Intent.BackClick) },
            ) {
                backIcon()
            }
        },
        actions = {
            HaloIconButton(
                onClick = {
                    postIntent(DepartmentSelectorComponent.Intent.SearchActiveChange(true))
                },
            ) {
                searchIcon()
            }
        },
        showExtension = state.isSearchActive,
        extension = {
            HaloTopBarSearchExtension(
                input = state.searchQuery,
                onInputChange = { query ->
                    postIntent(DepartmentSelectorComponent.Intent.SearchQueryChange(query))
                },
                onClose = {
                    postIntent(DepartmentSelectorComponent.Intent.SearchActiveChange(false))
                },
                placeholder = { searchPlaceholder() },
            )
        },
    )
}

/**
 * A single full-width action; weight(1f) stretches the button across the bar, and what completion
 * does is left to the component.
 */
@Composable
private fun BottomBar(onIntent: (DepartmentSelectorComponent.Intent) -> Unit) {
    HaloFixedButtonBar {
        HaloPrimaryLargeButton(
            onClick = { onIntent(DepartmentSelectorComponent.Intent.CompleteClick) },
            modifier = Modifier.weight(1f),
        ) {
            completeLabel()
        }
    }
}

/**
 * Lays out the personal section and then the other section in one LazyColumn; headers and dividers
 * are inserted as separate keyed entries between department rows.
 */
@Composable
private fun Content(
    state: DepartmentSelectorComponent.State,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onIntent: (DepartmentSelectorComponent.Intent) -> Unit,
) {
    // Start and end padding depend on layout direction, so in a right-to-left layout the
    // Scaffold's start inset is taken from the right edge.
    val layoutDirection = LocalLayoutDirection.current

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = paddingValues.calculateStartPadding(layoutDirection) +
                HaloTheme.spacings.m8,
            top = paddingValues.calculateTopPadding() +
                HaloTheme.spacings.m8,
            end = paddingValues.calculateEndPadding(layoutDirection) +
                HaloTheme.spacings.m8,
            bottom = paddingValues.calculateBottomPadding() +
                HaloTheme.spacings.m8,
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // The personal header, with its count and select-all button, is only emitted when there is
        // at least one personal department.
        if (state.personalDepartments.isNotEmpty()) {
            // Fixed string keys keep header identity stable across recompositions; they differ
            // from department keys, which all carry DEPARTMENT_KEY_PREFIX.
            item(key = PERSONAL_DEPARTMENTS_HEADER_KEY) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier.padding(vertical = HaloTheme.spacings.m6),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(Res.string.features_departments_selector__my_departments),
                            style = HaloTheme.typography.titleLarge,
                        )

                        // The count is the size of the list in state, so it reflects whatever
                        // filtering the component has already applied.
                        Text(
                            text = state.personalDepartments.size.toString(),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.labelMedium,
                        )
                    }

                    // "Select all" is only offered while no search filter is applied
                    if (state.searchQuery.isEmpty()) {
                        // The button sends an intent, and the checkboxes change only when the
                        // component updates selectedDepartments.
                        HaloPrimarySmallButton(
                            onClick = {
                                onIntent(DepartmentSelectorComponent.Intent.SelectAllPersonalDepartmentsClick)
                            },
                            colors = HaloPrimarySmallButtonDefaults.colors(
                                containerColor = HaloTheme.colors.transparent,
                                contentColor = HaloTheme.colors.primary,
                            ),
                        ) {
                            selectAllLabel()
                        }
                    }
                }
            }
        }

        // Both sections share one key space, so a department type must not appear in both lists;
        // LazyColumn rejects duplicate keys. A type of 7 gives the key "department_7".
        items(
            items = state.personalDepartments,
            key = { DEPARTMENT_KEY_PREFIX + it.type },
        ) { department ->
            HaloListItemToggleableMedium(
                title = AnnotatedString(department.name),
                isCompact = true,
                isChecked = department.type in state.selectedDepartments,
                onCheckedChange = {
                    onIntent(
                        DepartmentSelectorComponent.Intent
                            .DepartmentCheckChange(
                                departmentType = department.type,
                                isChecked = it,
                            ),
                    )
                },
                colors = HaloListItemToggleableDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                ),
                paddingValues = PaddingValues(
                    horizontal = HaloTheme.spacings.m5,
                    vertical = HaloTheme.spacings.m6,
                ),
            )

            // Draws a divider between rows but not after the final row of the section; the check
            // compares the department with the list's last element by equality.
            if (department != state.personalDepartments.last()) {
                HorizontalDivider()
            }
        }

        // The other-departments heading appears only when both sections have rows, so a screen
        // with only other departments shows them without a heading.
        if (state.personalDepartments.isNotEmpty() && state.otherDepartments.isNotEmpty()) {
            item(key = OTHER_DEPARTMENTS_HEADER_KEY) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = HaloTheme.spacings.m6),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(Res.string.features_departments_selector__other_departments),
                        style = HaloTheme.typography.titleLarge,
                    )

                    Text(
                        text = state.otherDepartments.size.toString(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.labelMedium,
                    )
                }
            }
        }

        // Same row layout and key scheme as the personal section, plus an action icon.
        items(
            items = state.otherDepartments,
            key = { DEPARTMENT_KEY_PREFIX + it.type },
        ) { department ->
            HaloListItemToggleableMedium(
                title = AnnotatedString(department.name),
                isCompact = true,
                isChecked = department.type in state.selectedDepartments,
                onCheckedChange = {
                    onIntent(
                        DepartmentSelectorComponent.Intent
                            .DepartmentCheckChange(
                                departmentType = department.type,
                                isChecked = it,
                            ),
                    )
                },
                actionIcon = {
                    if (department.type !in state.selectedDepartments) {
                        // The icon is shown only while the department is unselected; no click
                        // handler is attached to it in this call.
                        HaloIcon(
                            icon = deleteIcon(),
                            tint = HaloTheme.colors.onSurface,
                        )
                    }
                },
                colors = HaloListItemToggleableDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                ),
                paddingValues = PaddingValues(
                    horizontal = HaloTheme.spacings.m5,
                    vertical = HaloTheme.spacings.m6,
                ),
            )

            if (department != state.otherDepartments.last()) {
                HorizontalDivider()
            }
        }
    }
}

/**
 * Shows a fixed number of placeholder rows with the same outer spacing as the list; the constant
 * title only gives each row its text height while showPlaceholder is on.
 */
@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m8,
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // The row count is independent of how many departments will load.
        repeat(DEPARTMENTS_PLACEHOLDER_COUNT) {
            LegacyControls(
                title = AnnotatedString("\u2014"),
                showPlaceholder = true,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m8,
                ),
                controlsPosition = ControlsPosition.START,
            )
        }
    }
}

/**
 * Each of title, description and id is shown only when non-null, in that order, centred; if all
 * three are null, HaloErrorState gets no text at all.
 */
@Composable
private fun ErrorContent(
    error: UiError,
    modifier: Modifier = Modifier,
) {
    HaloErrorState(
        modifier = modifier,
    ) {
        error.title?.let { Text(text = it, textAlign = TextAlign.Center) }
        error.description?.let { Text(text = it, textAlign = TextAlign.Center) }
        error.id?.let { Text(text = it, textAlign = TextAlign.Center) }
    }
}

/**
 * Prefix for department row keys; it keeps them apart from the two header keys used in the same
 * LazyColumn.
 */
private const val DEPARTMENT_KEY_PREFIX = "department_"
private const val OTHER_DEPARTMENTS_HEADER_KEY = "other_departments_header"
private const val PERSONAL_DEPARTMENTS_HEADER_KEY = "personal_departments_header"
/**
 * Number of skeleton rows drawn by LoadingContent.
 */
private const val DEPARTMENTS_PLACEHOLDER_COUNT = 5
