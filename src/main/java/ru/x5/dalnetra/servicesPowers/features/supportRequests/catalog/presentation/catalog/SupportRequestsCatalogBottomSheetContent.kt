/*
 * Shows the support-request catalog as a modal bottom sheet whose content is driven by the
 * component's MVI state. The public Content extension reads state, turns user actions into
 * intents, and decides through closesSheet whether a selection first hides the sheet. The private
 * ColumnScope.Content lays out breadcrumbs for the visited levels, a theme search field, and a
 * lazy list that holds a blocked alert, loading placeholders or the fields. Empty and error states
 * are drawn centred over that list. CatalogItem renders one field and highlights every
 * case-insensitive occurrence of the search query in its name.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

import evnetra.features.supportrequests.catalog.presentation.generated.resources.Res
import evnetra.features.supportrequests.catalog.presentation.generated.resources.features_supportRequests_catalog__catalog_loading_error
import evnetra.features.supportrequests.catalog.presentation.generated.resources.features_supportRequests_catalog__empty
import evnetra.features.supportrequests.catalog.presentation.generated.resources.features_supportRequests_catalog__search_theme
import evnetra.features.supportrequests.catalog.presentation.generated.resources.features_supportRequests_catalog__theme_loading_error

import kotlin.text.Regex
import kotlin.text.RegexOption

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.rememberHaloModalBottomSheetDismiss
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.alert.LegacyAlert
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.breadcrumbs.LegacyHorizontalBreadcrumbs
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItemDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.addressSearch
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionCircleColor
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.SupportRequestsCatalogComponent.Intent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.locators.SupportRequestsCatalogLocators
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.CatalogFieldType
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UISupportRequestCatalogField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiCatalogStage
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel

/**
 * Number of placeholder rows the list shows while the catalog or themes are loading; the real item
 * count is not yet known then.
 */
private const val LOADING_ITEMS_COUNT = 20

@Composable
fun SupportRequestsCatalogComponent.Content(
    modifier: Modifier = Modifier,
) = ScreenMviComponentContent {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // However the sheet is dismissed, including by a swipe or a tap outside, Back is posted only
    // after the dismissal completes, so the component leaves the screen once the sheet is gone.
    val dismiss = rememberHaloModalBottomSheetDismiss(
        sheetState = sheetState,
        onDismissed = { postIntent(Intent.Back) },
    )

    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss = dismiss.onDismissRequest,
        modifier = modifier.testTag("SupportRequestsCatalogBottomSheetContent_Sheet"),
    ) {
        // The state is read inside the sheet content, so this block recomposes whenever the
        // component publishes a new state.
        val state = uiState.value
        // The lambda reads uiState.value when it is invoked, not the captured state, so
        // dismissOnCatalogLeaf is current even though the lambda is remembered. For a theme, the
        // sheet is hidden and FieldSelected is posted afterwards. For a catalog that has children,
        // FieldSelected is posted at once and the sheet stays open for the next level.
        val onSelect = remember(this@ScreenMviComponentContent, dismiss, this@Content) {
            { field: UISupportRequestCatalogField ->
                if (closesSheet(field, uiState.value.dismissOnCatalogLeaf)) {
                    dismiss.hideThen { postIntent(Intent.FieldSelected(field)) }
                } else {
                    postIntent(Intent.FieldSelected(field))
                }
            }
        }
        // Remembered so the breadcrumb click handler keeps one identity across recompositions
        // while the component stays the same.
        val onCatalogLevelSelect = remember(this@Content) {
            { level: UiSupportRequestsCatalogLevel ->
                postIntent(Intent.CatalogLevelSelected(level))
            }
        }
        // Each change of the search text is forwarded as an intent; the query itself lives in
        // state, not in this composable.
        val onThemeSearchQueryChange = remember(this@Content) {
            { query: String -> postIntent(Intent.ThemeSearchQueryChanged(query)) }
        }

        Content(
            state = state,
            onSelect = onSelect,
            onCatalogLevelSelect = onCatalogLevelSelect,
            onThemeSearchQueryChange = onThemeSearchQueryChange,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
private fun ColumnScope.Content(
    state: SupportRequestsCatalogComponent.State,
    onSelect: (UISupportRequestCatalogField) -> Unit,
    onCatalogLevelSelect: (UiSupportRequestsCatalogLevel) -> Unit,
    onThemeSearchQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The navigation bar inset is used as the list's bottom content padding, so the last row can
    // scroll above the system bar instead of under it.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues()
        .calculateBottomPadding()
    // Search is offered only at the theme stage, and only while real fields can be listed.
    // Loading, an error or a blocked message all hide the field.
    val isSearchAvailable = state.currentStage == UiCatalogStage.THEME &&
        !state.isLoading &&
        state.error == null &&
        state.blockedText == null

    Column(modifier) {
        // The breadcrumb row animates in when the first catalog level appears and out when the
        // levels list becomes empty.
        AnimatedVisibility(
            visible = state.catalogLevels.isNotEmpty(),
        ) {
            // Each crumb is one visited level; the last one is the current level and is tinted
            // with the primary colour to mark it.
            LegacyHorizontalBreadcrumbs(
                items = state.catalogLevels,
                { index, item ->
                    val isLast = index == state.catalogLevels.lastIndex
                    // Tapping any crumb, including the current one, posts CatalogLevelSelected
                    // with that level and leaves the navigation to the component.
                    HaloSecondarySmallButton(
                        onClick = { onCatalogLevelSelect(item) },
                        modifier = Modifier.testTag(SupportRequestsCatalogLocators.breadcrumb(item.id)),
                        colors = if (isLast) {
                            HaloSecondarySmallButtonDefaults.colors(contentColor = HaloTheme.colors.primary)
                        } else {
                            HaloSecondarySmallButtonDefaults.colors()
                        },
                    ) {
                        Text(
                            text = AnnotatedString(item.name)
                        )
                    }
                },
                contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = HaloTheme.spacings.m6),
            )
        }

        AnimatedVisibility(visible = isSearchAvailable) {
            // The field is controlled: it shows state.searchQuery, so a typed character appears
            // only after the intent updates the state and this recomposes.
            HaloTextField(
                text = state.searchQuery,
                onTextChange = { onThemeSearchQueryChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(bottom = HaloTheme.spacings.m6)
                    .testTag("SupportRequestsCatalogBottomSheetContent_Search"),
                leadingIcon = {
                    Icon(
                        imageVector = HaloIcons.X24.addressSearch,
                        contentDescription = null,
                    )
                },
                placeholder = { Text(stringResource(Res.string.features_supportRequests_catalog__search_theme)) },
                colors = HaloTextFieldDefaults.colors(container = HaloTheme.colors.surface),
            )
        }

        // The Box lets the empty and error states below be laid over the list and centred in the
        // remaining space.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("SupportRequestsCatalogBottomSheetContent_List"),
                contentPadding = PaddingValues(
                    top = HaloTheme.spacings.m2,
                    bottom = bottomPadding,
                ),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
            ) {
                // Branch order sets priority. A blocked message wins over loading, and loading
                // wins over the fields. When there is an error or the result is empty, no branch
                // matches and the list stays empty under the overlay.
                when {
                    state.blockedText != null -> {
                        // Copied to a local val so it is smart-cast to non-null for the remember
                        // and conversion below.
                        val blockedText = state.blockedText
                        item {
                            // The HTML is parsed into styled text only when blockedText changes,
                            // not on every recomposition.
                            val text = remember(blockedText) { HtmlConverter.htmlToAnnotatedString(blockedText) }
                            LegacyAlert(
                                null,
                                additionalText = text,
                                leadingIcon = {
                                    Icon(
                                        imageVector = HaloIcons.X24.attentionCircleColor,
                                        contentDescription = null
                                    )
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = HaloTheme.spacings.m8)
                                    .testTag("SupportRequestsCatalogBottomSheetContent_BlockedAlert"),
                                color = HaloTheme.colors.ext.color3Highest,
                            )
                        }
                    }

                    state.isLoading -> {
                        // Placeholder rows with empty titles display the list item's loading
                        // shimmer rather than text.
                        items(LOADING_ITEMS_COUNT) {
                            LegacyListItem(
                                title = AnnotatedString(""),
                                showPlaceholder = true,
                            )
                        }
                    }

                    state.error == null && !state.isEmpty -> {
                        // Keys pair id with type, so a catalog and a theme that share an id still
                        // get distinct keys; LazyColumn requires keys to be unique within the
                        // list.
                        items(
                            items = state.fields,
                            key = { it.id to it.type },
                        ) { item ->
                            CatalogItem(
                                item = item,
                                searchQuery = state.searchQuery,
                                onSelect = onSelect,
                            )
                        }
                    }
                }
            }

            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

            // The empty state is checked before the error, so if both apply only the empty state
            // is shown. Neither check looks at blockedText or isLoading.
            if (state.isEmpty) {
                HaloEmptyState(
                    text = stringResource(Res.string.features_supportRequests_catalog__empty),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .testTag("SupportRequestsCatalogBottomSheetContent_EmptyState"),
                    icon = HaloIcons.X24.document,
                )
            } else if (state.error != null) {
                HaloErrorState(
                    text = state.error?.title
                        ?: if (state.currentStage == UiCatalogStage.THEME) {
                            stringResource(Res.string.features_supportRequests_catalog__theme_loading_error)
                        } else {
                            stringResource(Res.string.features_supportRequests_catalog__catalog_loading_error)
                        },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .testTag("SupportRequestsCatalogBottomSheetContent_ErrorState"),
                    icon = HaloIcons.X24.attentionFilled
                )
            }
        }
    }
}

@Composable
private fun CatalogItem(
    item: UISupportRequestCatalogField,
    searchQuery: String,
    onSelect: (UISupportRequestCatalogField) -> Unit,
) {
    // The title is built from the full name, with colour spans over the matched ranges. Spans
    // added before append still apply to the text appended later.
    LegacyListItem(
        title = buildAnnotatedString {
            // An empty query would match at every position, so highlighting is skipped entirely
            // when nothing is typed.
            if (searchQuery.isNotEmpty()) {
                // The query is matched literally, so regex metacharacters typed by the user are escaped
                val indices = Regex.escape(searchQuery)
                    .toRegex(options = setOf(RegexOption.IGNORE_CASE))
                    .findAll(item.name)
                    .map { it.range.first }

                // Each match start gets a span of query length. For example, the query "ca" in the
                // name "Card cancel" matches at 0 and 5, so indices 0 to 2 and 5 to 7 are
                // coloured.
                indices.forEach { index ->
                    addStyle(
                        style = SpanStyle(
                            color = HaloTheme.colors.ext.color3
                        ),
                        start = index,
                        end = index + searchQuery.length
                    )
                }
            }
            append(item.name)
        },
        contentPadding = when (item.type) {
            CatalogFieldType.CATALOG -> PaddingValues(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6
            )

            else -> PaddingValues(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m1,
                end = HaloTheme.spacings.m3,
                bottom = HaloTheme.spacings.m1
            )
        },
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .testTag(SupportRequestsCatalogLocators.item(item.id, item.type.name)),
        colors = LegacyListItemDefaults.legacyListLabelItemColors().copy(
            titleColor = if (item.selected) HaloTheme.colors.ext.color2 else HaloTheme.colors.onSurface,
        ),
        trailingIcon = {
            if (item.type == CatalogFieldType.CATALOG) {
                 // A chevron marks a catalog row as one that leads to another level or to a leaf,
                 // rather than a selectable choice.
                 Icon(
                    imageVector = HaloIcons.X24.chevron1Right,
                    tint = HaloTheme.colors.primary,
                    contentDescription = null,
                )
            } else {
                // The radio button reflects item.selected, and its own click runs the same
                // onSelect as a tap on the row, so both paths share the close-or-stay decision.
                HaloRadioButton(
                    selected = item.selected,
                    onClick = { onSelect(item) }
                )
            }
        },
        onClick = { onSelect(item) }
    )
}

// Whether selecting the field hides the sheet before the selection is posted.
private fun closesSheet(
    field: UISupportRequestCatalogField,
    dismissOnCatalogLeaf: Boolean,
): Boolean = field.type == CatalogFieldType.THEME ||
    (field.type == CatalogFieldType.CATALOG && !field.hasChild && dismissOnCatalogLeaf)
