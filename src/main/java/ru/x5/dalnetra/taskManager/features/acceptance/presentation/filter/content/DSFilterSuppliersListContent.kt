/*
 * Renders the supplier-selection screen of the acceptance filter: a top bar with back and search
 * buttons above a scrollable list of suppliers taken from the SuppliersList UI state. Every user
 * action becomes a DSFilterComponent.Intent passed to onIntent, so the composable keeps no
 * selection state of its own. Whether a row shows a check mark comes only from each supplier's
 * selected flag. The searchQuery only colours matching parts of supplier names; the list is drawn
 * as given, and an empty list is replaced by a single empty-state item.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.evmebex_features_processes_acceptance_img_supplier_placeholder
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__direct_supplier
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no_such_suppliers
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no_such_suppliers_description
import evmebex.features.processes.acceptance.presentation.generated.resources.halo_ic_arrow_left
import evmebex.features.processes.acceptance.presentation.generated.resources.halo_ic_check
import evmebex.features.processes.acceptance.presentation.generated.resources.ic_search

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.emptyScreen.EmptyScreenContent
import ru.x5.dalnetra.aura.common.ui.ds.components.emptyScreen.EmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterUIState

/**
 * Holds only the list scroll position and the per-row highlighted strings, so callers change what
 * is shown by passing a new state and searchQuery.
 */
@Composable
fun DSFilterSuppliersListContent(
    state: DSFilterUIState.SuppliersList,
    searchQuery: String,
    onIntent: (DSFilterComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The top-bar buttons only emit Intent.Back and Intent.Search with an empty query; what
    // follows is decided by whoever receives onIntent.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_acceptance__direct_supplier),
                navigationIcon = {
                    HaloIconButton(
                        onClick = { onIntent(DSFilterComponent.Intent.Back) },
                    ) {
                        Icon(
                            painter = painterResource(Res.drawable.halo_ic_arrow_left),
                            contentDescription = ""
                        )
                    }
                },
                actions = {
                    HaloIconButton(
                        onClick = {
                            onIntent(DSFilterComponent.Intent.Search(""))
                        }
                    ) {
                        Icon(
                            painter = painterResource(Res.drawable.ic_search),
                            contentDescription = ""
                        )
                    }
                },
            )
        },
        containerColor = HaloTheme.colors.background
    ) {
        // padding(it) comes before background, so the surface colour fills only the area below the
        // top bar, not the area behind it.
        val contentModifier = Modifier
            .padding(it)
            .background(HaloTheme.colors.surface)

        // Remembered so the scroll position survives recomposition when the suppliers or the query
        // change.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = contentModifier,
            state = listState
        ) {
            // An empty list yields exactly one item, the illustration with a title and a message,
            // instead of any rows.
            if (state.suppliers.isEmpty()) {
                item {
                    EmptyScreenContent(
                        item = EmptyState(
                            illustration = Res.drawable.evmebex_features_processes_acceptance_img_supplier_placeholder,
                            title = Res.string.features_acceptance__no_such_suppliers,
                            message = Res.string.features_acceptance__no_such_suppliers_description
                        )
                    )
                }
            } else {
                // One row per supplier in state order; no key is given, so rows are identified by
                // position.
                items(state.suppliers) { item ->
                    val primaryTextColor = HaloTheme.colors.onSurface
                    val highlightColor = HaloTheme.colors.primary
                    // Highlights every case-insensitive occurrence of the search query in the supplier name
                    val highlightedText = remember(item.name, searchQuery, highlightColor) {
                        // The full name is appended first so that the style ranges added
                        // afterwards index into it.
                        buildAnnotatedString {
                            append(item.name)
                            // An empty query would match at every position, so highlighting is
                            // skipped and the name is drawn plain.
                            if (searchQuery.isNotEmpty()) {
                                // Regex.escape makes the query match literally, so characters such
                                // as '.' or '(' act as plain text. findAll returns non-overlapping
                                // matches: for the name "Mama Mia" and the query "ma" it yields
                                // starts 0 and 2, giving spans [0,2) and [2,4), and "Mia" does not
                                // match.
                                val containsIndexes = Regex(Regex.escape(searchQuery), RegexOption.IGNORE_CASE)
                                    .findAll(input = item.name)
                                    .map { it.range.first }
                                // The end is clamped to the name length, so addStyle never gets a
                                // range past the end of the text.
                                containsIndexes.forEach { start ->
                                    addStyle(
                                        SpanStyle(color = highlightColor),
                                        start,
                                        (start + searchQuery.length).coerceAtMost(item.name.length)
                                    )
                                }
                            }
                        }
                    }
                    // The whole 48dp row is clickable and reports only the supplier's name, not
                    // its position or its selected flag.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onIntent(DSFilterComponent.Intent.OnSupplierClicked(item.name))
                            }
                            .height(48.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        // weight(1F) gives the text whatever width the check icon leaves, and a
                        // long name is cut to one line with an ellipsis. The base colour comes
                        // from the style, and the highlighted spans override it.
                        BasicText(
                            text = highlightedText,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = HaloTheme.typography.bodyLarge.copy(color = primaryTextColor),
                            modifier = Modifier
                                .padding(start = 8.dp, top = 3.2.dp, end = 8.dp, bottom = 4.8.dp)
                                .weight(1F),
                        )

                        // The check icon appears only for selected suppliers, so on other rows the
                        // text can use the full width.
                        if (item.selected) {
                            Icon(
                                painter = painterResource(Res.drawable.halo_ic_check),
                                tint = HaloTheme.colors.primary,
                                contentDescription = "",
                            )
                        }
                    }
                }
            }
        }
    }
}
