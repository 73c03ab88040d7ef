/*
 * Renders the goods-return recipient search screen: a top bar with a back button, a search field,
 * and a list area that shows skeleton cards, an empty state or the matching recipients with the
 * query highlighted. Content reads the component's uiState inside BaseScreenComponentContent and
 * passes plain values down, so the child composables hold no search state of their own. User
 * actions go back as intents: BackClick from the arrow, Search on every text change, and Select
 * with the tapped recipient. SearchScreen picks the list body from the DataState of itemsToShow.
 * LoadedContent also clears keyboard focus when a scroll begins.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_recipient_search_empty_description
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_recipient_search_empty_title
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_recipient_search_search_text_field_hint
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_recipient_search_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.common.utils.datastate.dataOrNull
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch.GoodsReturnRecipientSearchComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Number of placeholder cards LoadingContent draws while data is Initial or Loading. It is fixed
 * and has nothing to do with how many results later arrive.
 */
private const val SKELETON_ITEMS_COUNT = 5

@Composable
internal fun GoodsReturnRecipientSearchComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent {

        // Read once per composition and split into searchQuery and itemsToShow below, so both the
        // field and the list come from the same snapshot of state.
        val state = uiState.value

        // Taken at screen level and handed to LoadedContent so the list can dismiss the keyboard
        // without looking up the focus manager itself.
        val focusManager = LocalFocusManager.current

        Scaffold(
            modifier = modifier.removeKeyboardFocusOnTouch(),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.goods_return_recipient_search_title),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { postIntent(Intent.BackClick) },
                        ) {
                            Icon(HaloIcons.X24.ArrowLeft, contentDescription = null)
                        }
                    }
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
            content = { paddingValues ->

                SearchScreen(
                    query = state.searchQuery,
                    itemsToShow = state.itemsToShow,
                    paddingValues = paddingValues,
                    focusManager = focusManager,
                    onSearch = { postIntent(Intent.Search(it)) },
                    onItemSelect = { postIntent(Intent.Select(it)) }
                )
            },
        )
    }
}

/**
 * Lays out the search field above one of three bodies chosen from itemsToShow. The query is passed
 * on to the list so rows can highlight it.
 */
@Composable
private fun SearchScreen(
    query: String,
    itemsToShow: DataState<out List<Recipient>>,
    paddingValues: PaddingValues,
    focusManager: FocusManager,
    onSearch: (String) -> Unit,
    onItemSelect: (Recipient) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(all = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start
    ) {
        SearchField(
            text = query,
            onTextChange = onSearch,
        )

        // Initial and Loading share the skeleton. Error and Success both go through dataOrNull, so
        // an Error whose data comes back null ends as an empty list and shows EmptyContent rather
        // than a separate error view.
        when (itemsToShow) {
            DataState.Initial, is DataState.Loading -> LoadingContent()
            is DataState.Error, is DataState.Success -> {
                val data = itemsToShow.dataOrNull() ?: emptyList()
                // An empty result and a missing result look the same here. For example, Success
                // with an empty list and Error without data both render EmptyContent.
                if (data.isEmpty()) {
                    EmptyContent()
                } else {
                    LoadedContent(
                        query = query,
                        data = data,
                        focusManager = focusManager,
                        onItemSelect = onItemSelect,
                    )
                }
            }
        }
    }
}

@Composable
private fun SearchField(
    text: String,
    onTextChange: (String) -> Unit,
) {
    // The placeholder uses titleMedium, the same style the skeleton's first bar is sized from.
    HaloTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = Modifier.fillMaxWidth(),
        state = HaloTextFieldState.DEFAULT,
        leadingIcon = { Icon(HaloIcons.X24.Search, contentDescription = null) },
        placeholder = { Text(text = stringResource(Res.string.goods_return_recipient_search_search_text_field_hint), style = HaloTheme.typography.titleMedium) },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
    )
}

@Composable
private fun LoadedContent(
    query: String,
    data: List<Recipient>,
    focusManager: FocusManager,
    onItemSelect: (Recipient) -> Unit,
) {
    // Remembered so the scroll position and isScrollInProgress survive recompositions caused by
    // new query text.
    val lazyListState = androidx.compose.foundation.lazy.rememberLazyListState()
    val isScrolling = lazyListState.isScrollInProgress

    // Hide the keyboard once the user starts scrolling the list
    LaunchedEffect(isScrolling) {
        if (lazyListState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    LazyColumn(
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // Keys are recipient ids. They must be unique within data, since LazyColumn rejects
        // duplicate keys, and they let rows keep identity when the result list changes between
        // queries.
        items(
            items = data,
            key = { it.id },
        ) {
            RecipientItem(
                recipient = it,
                query = query,
                onClick = { onItemSelect(it) }
            )
        }
    }
}

@Composable
private fun RecipientItem(
    recipient: Recipient,
    query: String,
    onClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xLarge,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        // clickable comes before padding, so the whole card, padding included, responds to a tap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // One style is used for both lines, so a query that matches part of the id is
            // highlighted just like one matching the name.
            val highlightStyle = SpanStyle(color = HaloTheme.colors.primary)

            val nameText = highlightedText(recipient.name, query, highlightStyle)
            Text(
                text = nameText,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )

            val idText = highlightedText(recipient.id, query, highlightStyle)
            Text(
                text = idText,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

// Styles every case-insensitive occurrence of the query inside the text
private fun highlightedText(source: String, searchedText: String, highlightStyle: SpanStyle) =
    buildAnnotatedString {
        // An empty query skips matching altogether. Without this, the empty pattern would match at
        // every position and add zero-length styles.
        if (searchedText.isNotEmpty()) {
            // The query is escaped so characters such as '.' or '+' match literally, and
            // IGNORE_CASE lets "iv" match "Iv". findAll returns non-overlapping matches from left
            // to right. For "Ivanov" and "iv", the match range 0..1 becomes a style from 0 to 2,
            // because last + 1 turns the inclusive end into the exclusive end addStyle expects.
            Regex(Regex.escape(searchedText), RegexOption.IGNORE_CASE)
                .findAll(source)
                .forEach { match ->
                    addStyle(highlightStyle, match.range.first, match.range.last + 1)
                }
        }
        // Styles are added before the text, which works because the ranges are checked only when
        // the builder finishes. By then source has been appended, and every match range lies
        // within it.
        append(source)
    }

/**
 * Draws skeleton cards with the same shape, color and padding as RecipientItem, so the layout
 * stays put when results arrive.
 */
@Composable
private fun LoadingContent() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each card holds two bars, a wider one for the name and a narrower one for the id. Their
        // heights are taken from the titleMedium and bodyMedium line heights.
        repeat(SKELETON_ITEMS_COUNT) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = HaloTheme.shapes.xLarge,
                color = HaloTheme.colors.surfaceContainerLow,
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(HaloTheme.spacings.m8),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            Box(
                                modifier = Modifier.width(96.dp)
                                    .height(HaloTheme.typography.titleMedium.lineHeight.value.dp)
                                    .placeholder(visible = true),
                            )

                            Spacer(modifier = Modifier.size(HaloTheme.spacings.m2))

                            Box(
                                modifier = Modifier.width(64.dp)
                                    .height(HaloTheme.typography.bodyMedium.lineHeight.value.dp)
                                    .placeholder(visible = true),
                            )
                        },
                    )
                },
            )
        }
    }
}

@Composable
private fun EmptyContent() {
    // fillMaxSize centers the icon, title and description in the space left below the search
    // field.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Box(
                modifier = Modifier
                    .graphicsLayer(shape = HaloTheme.shapes.xLarge, clip = true),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    imageVector = HaloIcons.X24.ErrorX,
                    modifier = Modifier
                        .background(color = HaloTheme.colors.surfaceContainer)
                        .padding(all = HaloTheme.spacings.m8),
                    tint = HaloTheme.colors.outlineVariant,
                    contentDescription = null,
                )
            }

            Spacer(modifier = Modifier.size(HaloTheme.spacings.m8))

            Text(
                text = stringResource(Res.string.goods_return_recipient_search_empty_title),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleLarge,
            )

            Spacer(modifier = Modifier.size(HaloTheme.spacings.m2))

            Text(
                text = stringResource(Res.string.goods_return_recipient_search_empty_description),
                color = HaloTheme.colors.outlineVariant,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyLarge,
            )
        },
    )
}
