/*
 * Shows a modal bottom sheet where the user walks a tree of support catalogs down to a theme, and
 * returns that choice to the caller. The sheet class renders state from its view model and turns
 * taps, breadcrumb clicks, search edits and back presses into UI events. The view model answers
 * with new state, or with a Result or Back effect. A Result effect leaves the navigator carrying
 * the chosen theme and path, while dismissal and a back press at the top level leave with
 * DismissResult. The constructor arguments are sent once as Init, so the sheet can reopen at a
 * previously chosen level.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultBottomSheetM3
import ru.x5.mrm.navigation.core.result.ResultBottomSheetM3.Companion.hideBottomSheetM3
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.BottomSheetM3MVI
import ru.x5.una.features.supportRequests.catalog.presentation.R
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.model.SupportRequestsCatalogUiEffect
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.model.SupportRequestsCatalogUiEvent
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.model.SupportRequestsCatalogUiState
import ru.x5.una.features.supportRequests.catalog.presentation.model.CatalogFieldType
import ru.x5.una.features.supportRequests.catalog.presentation.model.UISupportRequestCatalogField
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiCatalogStage
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.una.ui.components.v2.alert.UnaAlert
import ru.x5.una.ui.components.v2.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.components.v2.bottomSheet.UnaModalBottomSheet
import ru.x5.una.ui.components.v2.button.UnaBasicButtonDefaults
import ru.x5.una.ui.components.v2.button.UnaBasicTinyButton
import ru.x5.una.ui.components.v2.button.UnaRadioButton
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyState
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.v2.list.UnaHorizontalBreadcrumbs
import ru.x5.una.ui.components.v2.list.UnaListItem
import ru.x5.una.ui.components.v2.list.UnaListItemDefaults
import ru.x5.una.ui.components.v2.text.HtmlText
import ru.x5.una.ui.components.v2.textField.UnaTextField
import ru.x5.una.ui.components.v2.textField.UnaTextFieldDefaults
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.AttentionFilled
import ru.x5.una.ui.icons.x24.Chevron1Right
import ru.x5.una.ui.icons.x24.Document
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.UnaThemeV2.colors
import ru.x5.una.ui.theme.v2.UnaThemeV2.dimens
import ru.x5.una.ui.theme.v2.UnaThemeV2.elevations
import ru.x5.una.ui.theme.v2.UnaThemeV2.typography
import ru.x5.una.ui.utils.modifier.modalBottomSheetBackHandler

/**
 * Number of placeholder rows drawn while a level or its themes are loading.
 */
private const val LOADING_ITEMS_COUNT = 20

/**
 * Builds the sheet typed as BottomSheetM3 for navigation. The parameters come in a different order
 * from the constructor's, so they are passed positionally as theme, catalogLevels, options.
 */
fun supportRequestsCatalogBottomSheet(
    options: BottomSheetM3Options? = null,
    theme: UiSupportRequestsCatalogTheme? = null,
    catalogLevels: List<UiSupportRequestsCatalogLevel> = emptyList(),
): BottomSheetM3 = SupportRequestsCatalogBottomSheet(theme, catalogLevels, options)

/**
 * Parcelable so the navigator can keep the sheet and its arguments. Theme and catalogLevels are
 * read only for the Init event; all later state lives in the view model.
 */
@Parcelize
class SupportRequestsCatalogBottomSheet(
    val theme: UiSupportRequestsCatalogTheme? = null,
    val catalogLevels: List<UiSupportRequestsCatalogLevel> = emptyList(),
    override val options: BottomSheetM3Options? = null,
) : BottomSheetM3MVI<SupportRequestsCatalogUiState, SupportRequestsCatalogUiEvent, SupportRequestsCatalogUiEffect>(),
    ResultBottomSheetM3<SupportRequestsCatalogBottomSheetResult> {

    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recomposition
    // reuses the same view model and its caches.
    @Composable
    override fun getViewModel(): BaseViewModel<SupportRequestsCatalogUiState, SupportRequestsCatalogUiEvent, SupportRequestsCatalogUiEffect> =
        viewModel<SupportRequestsCatalogViewModel>()

    @Composable
    override fun Content(uiState: State<SupportRequestsCatalogUiState>) {
        // The navigator is captured here so effect handlers and callbacks can close this sheet
        // from outside composition.
        val currentStackNavigator: StackNavigator = LocalStackNavigator.currentOrThrow
        val coroutineScope = rememberCoroutineScope()
        // With partial expansion skipped, the sheet is either fully open or hidden, so hide() in
        // the back path animates it straight off screen.
        val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Sends the constructor's theme and path to the view model, which decides which level to
        // load first.
        InitEffect { postUiEvent(SupportRequestsCatalogUiEvent.Init(theme, catalogLevels)) }
        // A Result effect closes the sheet at once with the chosen theme and path. A Back effect
        // needs a coroutine because the hide animation in contentBackEffect suspends. Effects are
        // collected while the lifecycle is at least CREATED.
        UiEffect(lifeCycleState = Lifecycle.State.CREATED) { effect ->
            when (effect) {
                is SupportRequestsCatalogUiEffect.Result ->
                    hideBottomSheetM3(currentStackNavigator,
                        result = SupportRequestsCatalogBottomSheetResult.Result(
                            effect.theme,
                            effect.catalogLevels
                        ))

                is SupportRequestsCatalogUiEffect.Back ->
                    coroutineScope.launch {
                        contentBackEffect(
                            modalBottomSheetState = modalBottomSheetState,
                            bottomSheetM3 = this@SupportRequestsCatalogBottomSheet,
                            currentStackNavigator = currentStackNavigator,
                        )
                    }
            }
        }
        UnaThemeV2 {
            // A swipe down or an outside tap goes through onDismissRequest and closes the sheet
            // with DismissResult. The back handler only posts Back, so the view model can step up
            // one catalog level before anything closes. The title follows the stage: the theme
            // string on the theme stage, the catalog string otherwise.
            UnaModalBottomSheet(
                onDismissRequest = { hideBottomSheetM3(currentStackNavigator,
                    result = SupportRequestsCatalogBottomSheetResult.DismissResult) },
                modifier = Modifier.modalBottomSheetBackHandler { postUiEvent(SupportRequestsCatalogUiEvent.Back) },
                sheetState = modalBottomSheetState,
                title = AnnotatedString(
                    stringResource(
                        if (uiState.value.currentStage == UiCatalogStage.THEME)
                            R.string.features_supportRequests_catalog__choose_theme
                        else
                            R.string.features_supportRequests_catalog__choose_catalog
                    )
                ),
                properties = options?.run {
                    // Options supply the secure flag policy and whether back dismisses the sheet;
                    // without options the Material defaults apply.
                    ModalBottomSheetProperties(
                        securePolicy,
                        shouldDismissOnBackPress
                    )
                } ?: ModalBottomSheetDefaults.properties(),
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            ) {
                // Each callback wraps its argument in the matching UI event, and every decision is
                // left to the view model.
                BottomSheetContent(
                    uiState = uiState,
                    onSelected = { postUiEvent(SupportRequestsCatalogUiEvent.FieldSelected(it)) },
                    onCatalogLevelSelected = {
                        postUiEvent(SupportRequestsCatalogUiEvent.CatalogLevelSelected(
                            it))
                    },
                    onThemeSearchQueryChanged = {
                        postUiEvent(SupportRequestsCatalogUiEvent.ThemeSearchQueryChanged(
                            it))
                    },
                )
            }
        }
    }

    // Stacks the breadcrumbs, the theme search field and a box below them. The box holds the list,
    // the empty and error overlays, and a stub bar pinned to the bottom. The visibility of every
    // part comes from the single state value read at the top.
    @Composable
    fun BottomSheetContent(
        uiState: State<SupportRequestsCatalogUiState>,
        onSelected: (UISupportRequestCatalogField) -> Unit,
        onCatalogLevelSelected: (UiSupportRequestsCatalogLevel) -> Unit,
        onThemeSearchQueryChanged: (String) -> Unit,
    ) {
        val state = uiState.value
        // The sheet's window insets are zeroed, so the navigation bar height is applied here by
        // hand as the list's bottom content padding, letting the last rows scroll above the bar.
        val bottomBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // Search is offered only on the theme stage when the list is actually shown
        val isSearchFieldVisible = state.currentStage == UiCatalogStage.THEME
                && !state.isLoading
                && state.error == null
                && state.blockedText == null
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Breadcrumbs show the path from the root. Tapping one sends CatalogLevelSelected, and
            // the view model cuts the path back to that crumb.
            AnimatedVisibility(visible = state.catalogLevels.isNotEmpty()) {
                UnaHorizontalBreadcrumbs(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimens.dp12),
                    items = state.catalogLevels,
                    contentPadding = PaddingValues(horizontal = dimens.side),
                    breadcrumb = { index, item ->
                        UnaBasicTinyButton(
                            text = AnnotatedString(item.name),
                            onClick = { onCatalogLevelSelected(item) },
                            modifier = Modifier,
                            // The last breadcrumb is the current level and is highlighted
                            colors = if (index == state.catalogLevels.size - 1) {
                                // The accent content color is set for both the enabled and
                                // disabled states, so the current crumb looks the same either way.
                                UnaBasicButtonDefaults.unaBasicSecondaryButtonColors().copy(
                                    contentColor = colors.accent,
                                    disabledContentColor = colors.accent,
                                )
                            } else {
                                UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                            },
                            borderWidth = 1.dp,
                            elevation = elevations.noShadow,
                        )
                    },
                )
            }

            // A null text from the field is sent as an empty query, which the view model's filter
            // treats as matching every theme.
            AnimatedVisibility(visible = isSearchFieldVisible) {
                UnaTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens.side)
                        .padding(bottom = dimens.dp12),
                    text = state.searchQuery,
                    placeholder = AnnotatedString(stringResource(R.string.features_supportRequests_catalog__find)),
                    onTextChanged = { onThemeSearchQueryChanged(it ?: "") },
                    colors = UnaTextFieldDefaults.unaTextFieldColors().copy(containerColor = colors.surface),
                    leadingContent = {
                        Icon(
                            painter = painterResource(R.drawable.una_icon_search),
                            contentDescription = null,
                            tint = colors.contentSecondary,
                        )
                    },
                )
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Only one branch fills the list: a blocked-text alert wins over loading
                // placeholders, which win over the fields themselves.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = dimens.dp4, bottom = bottomBarHeight),
                    verticalArrangement = Arrangement.spacedBy(dimens.dp4),
                ) {
                    // The view model sets blockedText when a leaf level has no themes but carries
                    // an explanation; it is drawn as HTML inside a negative-colored alert.
                    if (state.blockedText != null) {
                        item {
                            UnaAlert(
                                label = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = dimens.side),
                                leadingIcon = {
                                    Icon(
                                        UnaIcons.x24.AttentionFilled,
                                        contentDescription = null,
                                    )
                                },
                                color = colors.negative,
                                additionalContent = {
                                    HtmlText(
                                        text = state.blockedText,
                                        textStyle = typography.bodyMedium,
                                        textColor = colors.contentSecondary,
                                    )
                                },
                            )
                        }
                    } else if (state.isLoading) {
                        items(LOADING_ITEMS_COUNT) {
                            UnaListItem(
                                title = AnnotatedString(""),
                                showPlaceholder = true,
                                modifier = Modifier.padding(horizontal = dimens.side),
                            )
                        }
                    } else {
                        // The key pairs id with type, so a catalog and a theme that share a
                        // numeric id still get distinct keys; LazyColumn requires keys to be
                        // unique.
                        items(
                            items = state.fields,
                            key = { it.id to it.type },
                        ) {
                            CatalogItem(
                                item = it,
                                searchQuery = state.searchQuery,
                                onSelected = onSelected,
                            )
                        }
                    }
                }

                // The same navigation bar height as above, used here so the overlays sit clear of
                // the bar.
                val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                // Drawn over the list inside the box, and visible only when the loaded level or
                // the filtered themes came back empty.
                UnaEmptyState(
                    visible = state.isEmpty,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = bottomPadding),
                    description = AnnotatedString(stringResource(R.string.features_supportRequests_catalog__empty)),
                    icon = UnaIcons.x24.Document,
                    colors = UnaEmptyStateDefaults.unaEmptyStateColors().copy(
                        containerColor = colors.modal,
                    )
                )
                // The error title falls back to a stage-specific loading error string when the
                // error carries none. The description and the error id are shown only when
                // present.
                UnaEmptyState(
                    visible = state.error != null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = bottomPadding),
                    title = AnnotatedString(
                        state.error?.title ?: stringResource(
                            if (state.currentStage == UiCatalogStage.THEME)
                                R.string.features_supportRequests_catalog__theme_loading_error
                            else
                                R.string.features_supportRequests_catalog__catalog_loading_error,
                        )
                    ),
                    description = state.error?.description?.let { AnnotatedString(it) },
                    icon = UnaIcons.x24.AttentionFilled,
                    colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors().copy(
                        containerColor = colors.modal,
                    ),
                    additionalText = state.error?.id?.let { AnnotatedString(it) },
                )
                // Declared last in the box, so it draws on top of the list along the bottom edge
                // in the sheet's modal color.
                UnaStubBottomBar(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                    containerColor = colors.modal,
                )
            }
        }
    }

    // Catalog rows get a chevron and roomier vertical padding; theme rows get a radio button and
    // tight padding to fit it. Both the row and the radio button report the same item, and a
    // selected item is tinted with the positive color.
    @Composable
    private fun CatalogItem(
        item: UISupportRequestCatalogField,
        searchQuery: String,
        onSelected: (UISupportRequestCatalogField) -> Unit,
    ) {
        val contentPadding =
            if (item.type == CatalogFieldType.CATALOG)
                PaddingValues(horizontal = dimens.side, vertical = dimens.dp12)
            else
                PaddingValues(
                    start = dimens.side,
                    top = 2.dp,
                    end = dimens.dp6,
                    bottom = 2.dp
                )
        UnaListItem(
            title = buildAnnotatedString {
                // Highlights every occurrence of the search query in the item name
                if (searchQuery.isNotEmpty()) {
                    // LITERAL makes characters such as a dot or a bracket in the query match
                    // themselves, and IGNORE_CASE mirrors the lowercase filter in the view model.
                    // For the query "net" and the name "Network / Internet", matches start at 0
                    // and 15, so the ranges 0 to 3 and 15 to 18 are styled.
                    val regex = Regex(searchQuery, setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL))
                    regex
                        .findAll(item.name)
                        .map { it.range.first }
                        .toList()
                        .forEach { matchIndex ->
                            addStyle(
                                SpanStyle(color = colors.attention),
                                start = matchIndex,
                                end = matchIndex + searchQuery.length
                            )

                        }
                }
                // Styles are added before the text is appended. This works because
                // buildAnnotatedString resolves ranges against the final text, and the name is the
                // only text appended, so the match indices line up.
                append(item.name)
            },
            modifier = Modifier.padding(horizontal = dimens.side),
            trailingContent = {
                if (item.type == CatalogFieldType.CATALOG)
                    Icon(
                        UnaIcons.x24.Chevron1Right,
                        contentDescription = null,
                        tint = colors.accent
                    )
                else {
                    // The selection comes from the field, which the view model marks by comparing
                    // its id with the current theme's id.
                    UnaRadioButton(
                        selected = item.selected,
                        onClick = { onSelected(item) },
                    )
                }
            },
            onClick = { onSelected(item) },
            maxLines = 3,
            colors = UnaListItemDefaults.unaListLabelItemColors().run {
                copy(
                    contentColor =
                    if (item.selected)
                        colors.positive
                    else
                        colors.contentPrimary
                )
            },
            contentPadding = contentPadding
        )
    }

    // Forwards unchanged to the ResultBottomSheetM3 implementation. Calls in this file omit key,
    // so the default declared there applies.
    override fun hideBottomSheetM3(
        navigator: StackNavigator,
        key: String,
        result: SupportRequestsCatalogBottomSheetResult,
    ) = super.hideBottomSheetM3(navigator, key, result)
}

/**
 * Closes the sheet on back from its top level: the sheet slides away first, then it leaves the navigator with
 * [SupportRequestsCatalogBottomSheetResult.DismissResult], as a dismissal does.
 */
private suspend fun contentBackEffect(
    modalBottomSheetState: SheetState,
    bottomSheetM3: SupportRequestsCatalogBottomSheet,
    currentStackNavigator: StackNavigator,
) {
    // Awaiting hide lets the slide-out animation finish before the sheet is removed from the
    // navigator.
    modalBottomSheetState.hide()
    bottomSheetM3.hideBottomSheetM3(currentStackNavigator, result = SupportRequestsCatalogBottomSheetResult.DismissResult)
}
