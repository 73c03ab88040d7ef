/*
 * Draws a single-choice filter screen with a search field, a radio list of string options and an
 * apply button, all driven by the state of SelectorFilterComponent. Content wires the Scaffold to
 * the component: the top bar's back button and the bottom apply button post intents, messages go
 * to the snackbar host, and the body is SelectorFilterScreen. SelectorFilterScreen reads
 * searchQuery, itemsToShow and selected from State, then shows loading placeholders, an empty
 * message or the list, depending on the DataState of itemsToShow. Nothing here filters items or
 * stores the selection: each edit and tap is posted as an intent, and the screen only draws the
 * state that comes back. The previews build fixed states for the list, empty, search and loading
 * cases.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.common_screen_action_apply
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_search_empty_description
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_search_empty_title
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_title

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.common.utils.datastate.dataOrNull
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListSelectDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Clear
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

private const val LEADING_ICON_SIZE = 24

/**
 * Entry point for the component's UI; it runs inside ScreenMviComponentContent, which supplies
 * uiState, messageHostState and postIntent. Every callback uses the this@Content qualifier, so
 * intents reach this SelectorFilterComponent.
 */
@Composable
internal fun SelectorFilterComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent(component = this) {
        // Reads applyEnabled through derivedStateOf, so readers of this value are told of a change
        // only when the Boolean flips, not on every other field change in uiState.
        val applyEnabled by remember {
            derivedStateOf { uiState.value.applyEnabled }
        }

        // The Scaffold keeps the apply button fixed at the bottom. Its paddingValues must reach
        // the body so the list is not drawn under the top or bottom bar.
        Scaffold(
            topBar = {
                TopBar(
                    title = uiState.value.title,
                    onBackClick = { this@Content.postIntent(SelectorFilterComponent.Intent.BackClick) }
                )
            },
            bottomBar = {
                BottomBar(
                    applyEnabled = applyEnabled,
                    onSelectClick = { this@Content.postIntent(SelectorFilterComponent.Intent.Apply) }
                )
            },
            snackbarHost = { AuraMessageHost(hostState = messageHostState) },
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            SelectorFilterScreen(
                state = uiState.value,
                paddingValues = paddingValues,
                onSearch = { query -> this@Content.postIntent(SelectorFilterComponent.Intent.Search(query)) },
                onItemSelect = { item -> this@Content.postIntent(SelectorFilterComponent.Intent.Select(item)) },
            )
        }
    }
}

/**
 * Stateless body: it takes a State snapshot plus two callbacks, which lets the previews call it
 * directly with fixed data and no component.
 */
@Composable
private fun SelectorFilterScreen(
    state: SelectorFilterComponent.State,
    paddingValues: PaddingValues,
    onSearch: (String) -> Unit,
    onItemSelect: (String) -> Unit
) {
    // Scaffold padding is applied first and the m8 inset inside it, so the inset is added to the
    // bar clearance rather than replacing it.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(all = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
        horizontalAlignment = Alignment.Start
    ) {
        val query = state.searchQuery
        val itemsToSelect = state.itemsToShow
        val selectedItem = state.selected
        // The field shows searchQuery from the state, so typed text appears only after the
        // component handles the Search intent and returns the new query.
        SearchItem(
            text = query,
            onTextChange = onSearch
        )

        // Initial and Loading both show placeholders. Error and Success share one branch and are
        // told apart only by whether any list data can be read.
        when (itemsToSelect) {
            DataState.Initial, is DataState.Loading -> LoadingContent()
            is DataState.Error, is DataState.Success -> {
                // A null result from dataOrNull becomes an empty list through orEmpty, so an Error
                // that yields no data shows the same empty message as an empty Success.
                val content = itemsToSelect.dataOrNull().orEmpty()

                if (content.isEmpty()) {
                    EmptyContent()
                } else {
                    LoadedContent(
                        data = content,
                        selected = selectedItem,
                        onItemSelect = onItemSelect,
                    )
                }
            }
        }
    }
}

/**
 * The title is a StringResource in State and is resolved here, so the text follows the current
 * locale when the screen is drawn.
 */
@Composable
private fun TopBar(
    title: StringResource,
    onBackClick: () -> Unit
) {
    HaloTopBar(
        title = stringResource(title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) { BackIcon() }
        }
    )
}

/**
 * One radio row. enabled defaults to true and onClick defaults to a no-op; the only caller here
 * passes selected, item and onClick.
 */
@Composable
private fun ItemContent(
    selected: Boolean,
    item: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    HaloRadioButtonListSelect(
        onClick = onClick,
        selected = selected,
        modifier = modifier
            .fillMaxWidth(),
        enabled = enabled
    ) {
        Text(
            text = item
        )
    }
}

/**
 * Shows five placeholder rows. They sit directly in the parent Column, so its m10 spacing
 * separates them, not the m2 used by the loaded list.
 */
@Composable
private fun LoadingContent() {
    repeat(5) { Placeholder() }
}

/**
 * Marks a row as selected by string equality with selected. A null selection marks no row, and if
 * a value appears twice in data, both rows are marked.
 */
@Composable
private fun LoadedContent(
    data: List<String>,
    selected: String?,
    onItemSelect: (String) -> Unit
) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
        // Rows have no keys, so Compose tracks them by position. Each click sends the row's own
        // string, not an index.
        items(data) { item ->
            ItemContent(
                selected = item == selected,
                item = item,
                onClick = { onItemSelect(item) },
            )
        }
    }
}

/**
 * Shown when the options list is empty, whether from an empty search result or from no data at
 * all. It centres an icon, a title and a description.
 */
@Composable
private fun EmptyContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping with the xLarge shape rounds the corners of the icon's background drawn below.
        // Without clip = true the background would keep square corners.
        Box(
            modifier = Modifier
                .graphicsLayer(
                    shape = HaloTheme.shapes.xLarge,
                    clip = true
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The background comes before padding in the modifier chain, so the surfaceContainer
            // colour also fills the m8 margin around the glyph.
            Icon(
                imageVector = HaloIcons.X24.errorX,
                contentDescription = null,
                modifier = Modifier
                    .background(color = HaloTheme.colors.surfaceContainer)
                    .padding(all = HaloTheme.spacings.m8),
                tint = HaloTheme.colors.outlineVariant
            )
        }
        // Fixed gaps of m8 after the icon and m2 after the title. The Column is centred and not
        // spaced, so these Spacers alone set the distances.
        Spacer(modifier = Modifier.size(size = HaloTheme.spacings.m8))
        Text(
            text = stringResource(Res.string.incomings_filter_search_empty_title),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.size(size = HaloTheme.spacings.m2))
        Text(
            text = stringResource(Res.string.incomings_filter_search_empty_description),
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge
        )
    }
}

/**
 * Placeholder row styled like a list item: it reuses the list's container colours and large shape
 * so loading rows match the loaded rows. Its onClick does nothing.
 */
@Composable
private fun Placeholder(modifier: Modifier = Modifier) {
    // Colours are read from HaloListSelectDefaults. Changes to the list's theme colours therefore
    // carry over to the placeholders too.
    val listColors = HaloListSelectDefaults.colors()
    FilledTonalButton(
        onClick = {},
        modifier = modifier.fillMaxWidth(),
        enabled = true,
        shape = HaloTheme.shapes.large,
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = listColors.containerColor,
            disabledContainerColor = listColors.disabledContainerColor,
        ),
        contentPadding = PaddingValues(all = HaloTheme.spacings.m8)
    ) {
        PlaceholderLabel()
    }
}

/**
 * Controlled text field: it holds no text of its own and shows whatever text the caller passes in.
 */
@Composable
private fun SearchItem(text: String, onTextChange: (String) -> Unit = {}) {
    // The trailing clear button reports new text through the same onTextChange callback, so a
    // clear reaches the component as a Search intent, just like typing. The keyboard shows a Done
    // action.
    HaloTextField(
        modifier = Modifier.fillMaxWidth(),
        state = HaloTextFieldState.DEFAULT,
        text = text,
        onTextChange = onTextChange,
        leadingIcon = { SearchLeadingIcon() },
        trailingIcon = { HaloIconButton(onClick = { onTextChange("") }) { SearchTrailingIcon() } },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
    )
}

/**
 * The button's enabled state comes only from applyEnabled; this bar does no checks of its own on
 * the selection.
 */
@Composable
private fun BottomBar(applyEnabled: Boolean, onSelectClick: () -> Unit) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
    ) {
        // Sends the Apply intent through onSelectClick; the component decides what applying the
        // current selection does.
        HaloPrimaryLargeButton(
            onClick = onSelectClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = applyEnabled
        ) {
            ApplyLabel()
        }
    }
}

/**
 * Preview of the loaded list with three sample values, the first of them selected and the query
 * empty.
 */
@Composable
@Preview
private fun SelectorFilterScreenPreview() {
    val state = remember {
        mutableStateOf(
            SelectorFilterComponent.State(
                title = Res.string.incomings_filter_title,
                itemsToShow = DataState.Success(listOf("TTN001", "TTN002", "TTN003")),
                selected = "TTN001",
                searchQuery = ""
            )
        )
    }

    SelectorFilterScreen(
        state = state.value,
        paddingValues = PaddingValues(),
        onSearch = {},
        onItemSelect = {},
    )
}

/**
 * Preview of an empty Success list, which takes the EmptyContent branch.
 */
@Composable
@Preview
private fun SelectorFilterScreenEmptyPreview() {
    val state = remember {
        mutableStateOf(
            SelectorFilterComponent.State(
                title = Res.string.incomings_filter_title,
                itemsToShow = DataState.Success(emptyList()),
                selected = null,
                searchQuery = ""
            )
        )
    }

    SelectorFilterScreen(
        state = state.value,
        paddingValues = PaddingValues(),
        onSearch = {},
        onItemSelect = {},
    )
}

/**
 * Preview with a search query and a selection in the middle of five values. The query is only
 * displayed here; no filtering happens, since itemsToShow is passed as is.
 */
@Composable
@Preview
private fun SelectorFilterScreenWithSearchPreview() {
    val state = remember {
        mutableStateOf(
            SelectorFilterComponent.State(
                title = Res.string.incomings_filter_title,
                itemsToShow = DataState.Success(
                    listOf("TTN001", "TTN002", "TTN003", "TTN004", "TTN005")
                ),
                selected = "TTN002",
                searchQuery = "TTN"
            )
        )
    }

    SelectorFilterScreen(
        state = state.value,
        paddingValues = PaddingValues(),
        onSearch = {},
        onItemSelect = {},
    )
}

/**
 * Preview of the Loading state. selected and searchQuery are set, but only the query is shown,
 * since the loading branch ignores the selection.
 */
@Composable
@Preview
private fun SelectorFilterScreenLoadingPreview() {
    val state = remember {
        mutableStateOf(
            SelectorFilterComponent.State(
                title = Res.string.incomings_filter_title,
                itemsToShow = DataState.Loading(),
                selected = "TTN002",
                searchQuery = "TTN"
            )
        )
    }

    SelectorFilterScreen(
        state = state.value,
        paddingValues = PaddingValues(),
        onSearch = {},
        onItemSelect = {},
    )
}

/**
 * Back arrow with a null contentDescription, so accessibility services get no label for this icon.
 */
@Composable
private fun BackIcon() = Icon(imageVector = HaloIcons.X24.ArrowBack, contentDescription = null)

/** A loading row shows no text. */
@Composable
private fun PlaceholderLabel() = Text(text = "")

/**
 * Decorative search glyph at the start of the field, with no content description.
 */
@Composable
private fun SearchLeadingIcon() = Icon(imageVector = HaloIcons.X24.Search, contentDescription = null)

/**
 * Clear glyph inside the trailing button of SearchItem. The button, not this icon, handles the
 * click.
 */
@Composable
private fun SearchTrailingIcon() = Icon(imageVector = HaloIcons.X24.Clear, contentDescription = null)

/**
 * Label for the apply button, taken from the shared common_screen_action_apply string resource.
 */
@Composable
private fun ApplyLabel() = Text(text = stringResource(Res.string.common_screen_action_apply))
