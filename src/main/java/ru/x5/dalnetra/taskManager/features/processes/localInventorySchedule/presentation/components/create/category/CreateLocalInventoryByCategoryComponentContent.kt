/*
 * Draws the screen for creating a local inventory by category groups and forwards the user's
 * actions as intents to the component. The component-bound Content reads the component's current
 * state and hands it, with postIntent as the callback, to a stateless content function, then
 * overlays the confirm-create bottom sheet when its slot holds a child. The stateless function
 * crossfades between an error banner, a three-row shimmer and the category list by state type. The
 * list either delegates to the selected category's own content, lists the groups, or shows an
 * empty state with a retry.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.state.ToggleableState
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategoryGroups
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__cant_load_category_groups
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_subtitle
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_title
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate.Content

/**
 * Binds the screen to its component: the state and postIntent come from the component, and the
 * category content is the nested selectedCategoryComponent's own Content.
 */
@Composable
fun CreateLocalInventoryByCategoryComponent.Content(
    modifier: Modifier = Modifier,
) = BaseScreenComponentContent(this) {
    CreateLocalInventoryByCategoryComponentContent(
        state = uiState.value,
        modifier = modifier,
        onIntent = this@Content::postIntent,
        selectedCategoryContent = {
            selectedCategoryComponent.Content()
        },
    )

    // Subscribing makes the sheet appear and vanish as the slot changes; let is called without a
    // safe call, so an empty slot reaches the when as null and draws nothing.
    bottomSheetSlot
        .subscribeAsState()
        .value
        .child
        ?.instance.let { child ->
            when (child) {
                is CreateLocalInventoryByCategoryComponent.Child.ConfirmCreateChild -> {
                    child.component.Content()
                }

                null -> Unit
            }
        }
}

/**
 * Stateless, so previews can drive it with a fixed state and no-op callbacks; every user action
 * leaves only as an Intent passed to onIntent.
 */
@Composable
fun CreateLocalInventoryByCategoryComponentContent(
    state: CreateLocalInventoryByCategoryComponent.State,
    modifier: Modifier = Modifier,
    onIntent: (CreateLocalInventoryByCategoryComponent.Intent) -> Unit,
    selectedCategoryContent: @Composable () -> Unit,
) = Scaffold(
    modifier = modifier
        .background(HaloTheme.colors.surfaceContainerLowest)
        .fillMaxSize(),
    topBar = {
        TopBar(onBackButtonClick = {
            onIntent(CreateLocalInventoryByCategoryComponent.Intent.Back)
        })
    },
    content = { paddingValues ->
        Crossfade(
            targetState = state,
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surfaceContainerLowest)
                .padding(paddingValues),
        ) { targetState: CreateLocalInventoryByCategoryComponent.State ->

            when (targetState) {
                is CreateLocalInventoryByCategoryComponent.State.Error -> ErrorBanner(
                    errorMessage = targetState.message,
                    onUpdateClick = {
                        onIntent(CreateLocalInventoryByCategoryComponent.Intent.Refresh)
                    },
                )

                is CreateLocalInventoryByCategoryComponent.State.Loading -> ShimmerGroup()

                is CreateLocalInventoryByCategoryComponent.State.Content -> CategoriesList(
                    state = targetState,
                    onCategoryGroupClick = { categoryGroupId ->
                        onIntent(
                            CreateLocalInventoryByCategoryComponent.Intent.CategoryClick(
                                categoryGroupId,
                            ),
                        )
                    },
                    onRetryLoadClick = {
                        onIntent(CreateLocalInventoryByCategoryComponent.Intent.Retry)
                    },
                    selectedCategoryContent = selectedCategoryContent,
                )
            }
        }
    },
)

/**
 * Picks one of three outcomes in order: selection first, so a selected category hides the list
 * even when categories are present, then a non-empty list, then the empty state.
 */
@Composable
private fun CategoriesList(
    state: CreateLocalInventoryByCategoryComponent.State.Content,
    onCategoryGroupClick: (categoryGroup: String) -> Unit,
    onRetryLoadClick: () -> Unit,
    selectedCategoryContent: @Composable () -> Unit,
) {

    // A picked category replaces the list with its own content
    if (state.categorySelected) {
        selectedCategoryContent()
    } else if (state.categories.isNotEmpty()) {
        LazyColumn {
            // No item key is given, so rows are identified by position in the list.
            items(
                items = state.categories,
            ) { category ->
                CategoryGroupItem(category, onCategoryGroupClick)
            }
        }
    } else {
        // An empty list is shown as a load failure, with the same message the error banner uses,
        // and its button asks for a retry.
        HaloEmptyState(
            text = stringResource(Res.string.features_local_inventory_schedule__cant_load_category_groups),
            onButtonClick = onRetryLoadClick,
            modifier = Modifier.testTag("CreateManualLocalInventoryComponentContent_ReloadEmptyStateButton"),
        )
    }
}

/**
 * One category of the list: its name and a chevron; a click reports the category's code.
 */
@Composable
private fun CategoryGroupItem(
    category: UiCategoryGroups,
    onCategoryGroupClick: (categoryGroup: String) -> Unit,
) = CategoryGroup(
    onCategoryClick = { onCategoryGroupClick(category.code) },
    trailingIcon = {
        HaloIcons.X24.chevron1Right.Icon(
            tint = HaloTheme.colors.outline,
        )
    },
) {
    // Weight 1 lets the name take all width left over after the chevron, pushing the chevron to
    // the row's end.
    Text(text = category.name, modifier = Modifier.weight(1f))
}

/**
 * Loading skeleton built to match the category rows: a text placeholder, a gap and a chevron, each
 * followed by a divider.
 */
@Composable
fun ShimmerGroup(
    modifier: Modifier = Modifier,
) = Column(
    modifier
        .fillMaxWidth()
        .padding(horizontal = HaloTheme.spacings.m8),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The range 0..2 is inclusive, so exactly three skeleton rows are drawn.
    for (index in 0..2) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    vertical = HaloTheme.spacings.m6,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // fillMaxWidth with weight(1f) makes the bar fill what the spacer and icon leave over.
            Placeholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(HaloTheme.spacings.m10)
                    .weight(1f),
            )
            Spacer(Modifier.width(HaloTheme.spacings.m10))
            // The chevron is decorative, so it has no content description.
            Icon(HaloIcons.X24.chevron1Right, null)
        }

        HorizontalDivider(
            color = HaloTheme.colors.surfaceContainerLow,
        )
    }
}

/**
 * Centres the error state in the whole content area below the top bar.
 */
@Composable
private fun ErrorBanner(
    errorMessage: String,
    onUpdateClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The fixed message and the state's message are joined by a newline; for a message
        // "timeout" the banner shows the fixed text, then "timeout" on the line below.
        HaloErrorState(
            text = stringResource(Res.string.features_local_inventory_schedule__cant_load_category_groups) +
                "\n$errorMessage",
            onButtonClick = onUpdateClick,
            modifier = Modifier.testTag("CreateManualLocalInventoryComponentContent_RefreshButton"),
        )
    }
}

/**
 * The subtitle puts the current date, formatted with LocalDateTimeFormat.dd_MM_yyyy, into the
 * subtitle resource; the date is read again on every recomposition of the bar.
 */
@Composable
private fun TopBar(
    onBackButtonClick: () -> Unit,
) = HaloTopBar(
    title = stringResource(Res.string.features_local_inventory_schedule__create_title),
    subtitle = stringResource(
        Res.string.features_local_inventory_schedule__create_subtitle,
        LocalDate.now().format(LocalDateTimeFormat.dd_MM_yyyy),
    ),
    navigationIcon = {
        HaloIconButton(
            onClick = onBackButtonClick,
            modifier = Modifier.testTag("CreateManualLocalInventoryComponentContent_BackButton"),
        ) { HaloIcons.X24.arrowLeft.Icon(tint = HaloTheme.colors.onSurface) }
    },
)

/**
 * Previews the list branch: a single not-selected, collapsed top-level group with no subgroups, so
 * one row with the name "title" is drawn.
 */
@Preview
@Composable
private fun CreateManualLocalInventoryComponentContentPreview() = HaloTheme {
    CreateLocalInventoryByCategoryComponentContent(
        state = CreateLocalInventoryByCategoryComponent.State.Content(
            categories = listOf(
                UiCategoryGroups(
                    name = "title",
                    code = "123",
                    categoryLevel = 1,
                    checkState = ToggleableState.Off,
                    expanded = false,
                    groups = null,
                ),
            ),
            categorySelected = false,
        ),
        onIntent = {},
        selectedCategoryContent = {},
    )
}

/**
 * Previews the Loading state, which renders the three shimmer rows under the top bar.
 */
@Preview
@Composable
private fun CreateLocalInventoryByCategoryComponentContentLoadingPreview() = HaloTheme {
    CreateLocalInventoryByCategoryComponentContent(
        state = CreateLocalInventoryByCategoryComponent.State.Loading,
        onIntent = {},
        selectedCategoryContent = {},
    )
}
