/*
 * Renders a supplier search screen: a top bar with a back button, a search field, and a body
 * chosen by the loading state of the suppliers to show. The Content extension wraps the screen in
 * ScreenMviComponentContent, reads uiState and turns back, search and select events into intents
 * posted to the component. SupplierFilterScreen has no state of its own and takes state and
 * callbacks, which is why the previews can feed it fixed states. The field shows
 * state.searchQuery, so typed text appears only after the component puts it back into state. Each
 * row highlights where the query occurs in the supplier's name and id.
 */
package ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign

import brilerel.features.movementsparticipants.presentation.generated.resources.Res
import brilerel.features.movementsparticipants.presentation.generated.resources.supplier_name
import brilerel.features.movementsparticipants.presentation.generated.resources.supplier_search_empty_description
import brilerel.features.movementsparticipants.presentation.generated.resources.supplier_search_empty_title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.common.utils.datastate.dataOrNull
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import brilerel.features.movementsparticipants.presentation.generated.resources.txt_search
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search

@Composable
fun SupplierSearchComponent.Content(modifier: Modifier = Modifier) {
    // The intent lambdas sit inside nested builder scopes, so this@Content names the component
    // explicitly when posting intents.
    ScreenMviComponentContent(this) {
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    onBackClick = { this@Content.postIntent(SupplierSearchComponent.Intent.BackClick) }
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            containerColor = HaloTheme.colors.surface,
            content = { paddingValues ->
                SupplierFilterScreen(
                    state = uiState.value,
                    paddingValues = paddingValues,
                    onSearch = { newValue ->
                        this@Content.postIntent(SupplierSearchComponent.Intent.Search(newValue))
                    },
                    onItemSelect = { supplier ->
                        this@Content.postIntent(SupplierSearchComponent.Intent.Select(supplier))
                    },
                )
            }
        )
    }
}

@Composable
internal fun SupplierFilterScreen(
    state: SupplierSearchComponent.State,
    paddingValues: PaddingValues,
    onSearch: (String) -> Unit,
    onItemSelect: (Supplier) -> Unit,
) {
    // Padding is applied twice: first the Scaffold's insets, so content clears the top bar, then
    // the screen's own m8 inner margin.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
        horizontalAlignment = Alignment.Start
    ) {
        // Because remember is keyed on state, both derived values are rebuilt only when a State
        // unequal to the previous one arrives.
        val query = remember(state) { derivedStateOf { state.searchQuery } }
        val itemsToSelect = remember(state) { derivedStateOf { state.itemsToShow } }
        SearchItem(
            text = query.value,
            onTextChange = onSearch
        )
        // Error and Success share a branch: an error still shows any data dataOrNull returns.
        // Initial and Loading both show skeleton rows.
        when (itemsToSelect.value) {
            is DataState.Error,
            is DataState.Success -> {
                // A null from dataOrNull becomes an empty list. An error that carries no data
                // therefore shows the same empty message as a search with no matches.
                val data = itemsToSelect.value.dataOrNull() ?: emptyList()
                if (data.isEmpty()) {
                    EmptyContent()
                } else {
                    LoadedContent(query.value, data, onItemSelect)
                }
            }

            DataState.Initial,
            is DataState.Loading -> LoadingContent()
        }
    }
}

/**
 * The back arrow has no content description, and its click is handed straight to the caller.
 */
@Composable
private fun TopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.supplier_name),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick
            ) {
                Icon(
                    imageVector = HaloIcons.X24.arrowLeft,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * A supplier card with two lines, name then id, each highlighted against the same query. Clickable
 * comes after padding, so the m8 border around the text does not respond to taps.
 */
@Composable
internal fun ItemContent(
    supplier: Supplier,
    query: String,
    onClick: () -> Unit = { },
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xLarge,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8)
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The highlight colour is the theme's primary colour. It is laid over the line's base
            // colour only where the query matches.
            val highlightStyle = SpanStyle(color = HaloTheme.colors.primary)
            Text(
                text = getHighlightedText(supplier.name, query, highlightStyle),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
            Text(
                text = getHighlightedText(supplier.id, query, highlightStyle),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

// Highlights every case-insensitive occurrence of the query inside the text.
private fun getHighlightedText(text: String, query: String, highlightStyle: SpanStyle): AnnotatedString {
    // Regex.escape makes the query match literally, so characters such as "." or "(" match only
    // themselves. For example, text "Example Supplier" with query "ple" matches once at index 4
    // and styles 4 to 7. Query "p" styles indices 4, 10 and 11. findAll does not overlap matches,
    // so query "aa" in "aaa" styles only 0 to 2.
    return buildAnnotatedString {
        // An empty query adds no styles and returns the text unchanged. This also avoids an empty
        // pattern matching at every position.
        if (query.isNotEmpty()) {
            val regex = Regex(Regex.escape(query), RegexOption.IGNORE_CASE)
            val containsIndexes = regex.findAll(text).map { it.range.first }.toList()
            containsIndexes.forEach { start ->
                addStyle(
                    style = highlightStyle,
                    start = start,
                    end = start + query.length
                )
            }
        }
        // The styles are added before the text, but their offsets refer to this appended text,
        // which is what they end up covering.
        append(text)
    }
}

@Composable
private fun LoadingContent() {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // Always shows five skeleton cards, whatever size the eventual list turns out to be.
        repeat(5) {
            Placeholder()
        }
    }
}

@Composable
private fun LoadedContent(
    query: String,
    data: List<Supplier>,
    onItemSelect: (Supplier) -> Unit,
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // Keying rows by id keeps each row's identity when the list changes. Ids must be unique
        // within one list, because LazyColumn rejects duplicate keys at runtime.
        items(
            items = data,
            key = { it.id }
        ) { item ->
            ItemContent(
                supplier = item,
                query = query,
                onClick = { onItemSelect(item) }
            )
        }
    }
}

/**
 * Centred empty view: an icon in a rounded tile, then a title and a description from resources.
 */
@Composable
private fun EmptyContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clipping graphicsLayer trims the icon's background to the xLarge shape. Background
        // is set before padding, so the fill also covers the padded area around the glyph.
        Box(
            modifier = Modifier.graphicsLayer(
                shape = HaloTheme.shapes.xLarge,
                clip = true
            )
        ) {
            Icon(
                imageVector = HaloIcons.X24.errorX,
                contentDescription = null,
                modifier = Modifier
                    .background(HaloTheme.colors.surfaceContainer)
                    .padding(HaloTheme.spacings.m8),
                tint = HaloTheme.colors.outlineVariant,
            )
        }
        // The title sits m8 below the icon, but the description only m2 below the title, which
        // groups the two lines of text.
        Spacer(modifier = Modifier.size(HaloTheme.spacings.m8))
        Text(
            text = stringResource(
                Res.string.supplier_search_empty_title
            ),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.size(HaloTheme.spacings.m2))
        Text(
            text = stringResource(
                Res.string.supplier_search_empty_description,
            ),
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge
        )
    }
}

/**
 * A skeleton card with the same surface, shape and padding as ItemContent, so the layout does not
 * jump when real rows replace it.
 */
@Composable
private fun Placeholder() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xLarge,
        color = HaloTheme.colors.surfaceContainerLow,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8)
            ) {
                // These literal strings are not data. Their different lengths give the two
                // skeleton lines different widths.
                Text(
                    text = "Some very very long text",
                    modifier = Modifier.placeholder(true),
                    style = HaloTheme.typography.bodyMedium,
                )
                Text(
                    text = "Some long text",
                    modifier = Modifier.placeholder(true),
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
    )
}

/**
 * The search box is controlled from outside: it shows whatever text it is given and reports each
 * edit through onTextChange.
 */
@Composable
private fun SearchItem(
    text: String,
    onTextChange: (String) -> Unit = {},
) {
    // The search runs on every text change, not on submit. ImeAction.Done only sets the keyboard
    // button, and no action handler is attached here.
    HaloTextField(
        text = text,
        onTextChange = onTextChange,
        modifier = Modifier.fillMaxWidth(),
        state = HaloTextFieldState.DEFAULT,
        trailingIcon = { Icon(imageVector = HaloIcons.X24.search, contentDescription = null) },
        placeholder = { Text(text = stringResource(Res.string.txt_search)) },
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Done
        )
    )
}

/**
 * Preview of a long list: 100 suppliers with ids "0" to "99", so every LazyColumn key is unique.
 * The query is the default from State.
 */
@Preview(showBackground = true)
@Composable
private fun SupplierFilterScreenPreview() {
    HaloTheme {
        SupplierFilterScreen(
            state = SupplierSearchComponent.State(
                itemsToShow = DataState.Success(List(100) {
                    Supplier(it.toString(), "Item $it", Supplier.Type.OR)
                })
            ),
            paddingValues = PaddingValues(),
            onSearch = {},
            onItemSelect = {},
        )
    }
}

/**
 * Preview of the skeleton view while data is loading.
 */
@Preview(showBackground = true)
@Composable
private fun SupplierFilterScreenLoadingPreview() {
    HaloTheme {
        SupplierFilterScreen(
            state = SupplierSearchComponent.State(
                itemsToShow = DataState.Loading(),
            ),
            paddingValues = PaddingValues(),
            onSearch = {},
            onItemSelect = {},
        )
    }
}

/**
 * A successful but empty result, which shows the empty message.
 */
@Preview(showBackground = true)
@Composable
private fun SupplierFilterScreenEmptyPreview() {
    HaloTheme {
        SupplierFilterScreen(
            state = SupplierSearchComponent.State(
                itemsToShow = DataState.Success(emptyList())
            ),
            paddingValues = PaddingValues(),
            onSearch = {},
            onItemSelect = {},
        )
    }
}

/**
 * With query "002", the whole id line is highlighted and the name "Example Supplier" stays plain,
 * because it contains no "002".
 */
@Preview(showBackground = true)
@Composable
private fun SupplierFilterScreenWithSearchPreview() {
    HaloTheme {
        SupplierFilterScreen(
            state = SupplierSearchComponent.State(
                itemsToShow = DataState.Success(listOf(Supplier("002", "Example Supplier", Supplier.Type.OR))),
                searchQuery = "002",
            ),
            paddingValues = PaddingValues(),
            onSearch = {},
            onItemSelect = {},
        )
    }
}
