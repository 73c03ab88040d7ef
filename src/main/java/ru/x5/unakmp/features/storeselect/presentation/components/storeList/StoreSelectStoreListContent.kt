/*
 * Renders the store-selection screen. A public entry point reads the component's current state and
 * intent handler through DefaultScreenContent, then passes both to a private stateless overload.
 * That overload builds a scaffold with a back-arrow top bar and chooses one body: an error panel
 * when state.error is set, otherwise a lazy list showing placeholder rows while loading or the
 * stores once loaded. Nothing here changes state directly; back, retry and store taps become
 * StoreSelectComponentIntent values passed to onIntent, and the component supplies the next state.
 */
package ru.x5.unakmp.features.storeselect.presentation.components.storeList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import org.jetbrains.compose.resources.stringResource
import taltavel.una_kmp.features.storeselect.presentation.generated.resources.Res
import taltavel.una_kmp.features.storeselect.presentation.generated.resources.features_store_select__retry
import taltavel.una_kmp.features.storeselect.presentation.generated.resources.features_store_select__select_object
import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenContent
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBar
import ru.x5.una.kmp.ui.components.emptyState.UnaEmptyState
import ru.x5.una.kmp.ui.components.scaffold.UnaScaffold
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Error
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.utils.error.UiError
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.model.StoreSelectComponentIntent
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.model.StoreSelectComponentState

/**
 * Screen content for selecting a store.
 * Displays a list of stores and handles user interactions like retry and back navigation.
 */
@Composable
fun StoreSelectStoreListContent(
    component: DefaultStoreSelectStoreListComponent,
) {
    DefaultScreenContent(component = component) {
        val state: StoreSelectComponentState = uiState.value
        // Remembering the method reference keyed on component keeps one function instance across
        // recompositions, so the top bar and rows receive the same onIntent until the component
        // itself changes.
        val onIntent = remember(component) { component::handleIntent }
        StoreSelectStoreListContent(state = state, onIntent = onIntent)
    }
}

/**
 * Takes everything from its parameters, so what the screen shows depends only on state, and every
 * user action leaves through onIntent.
 */
@Composable
private fun StoreSelectStoreListContent(
    modifier: Modifier = Modifier,
    state: StoreSelectComponentState,
    onIntent: (StoreSelectComponentIntent) -> Unit,
) {
    // The list's nestedScroll modifier below feeds this behaviour, so the top bar reacts to list
    // scrolling while staying pinned in place.
    val appBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    UnaScaffold(
        modifier = modifier,
        topBar = { TopBar(
            scrollBehavior = appBarScrollBehavior,
            onBack = {
                onIntent(StoreSelectComponentIntent.BackClick)
            },
            ) },
        bottomBar = {},
        containerColor = UnaTheme.colors.backgroundLevel0Variant,
    ) { paddingValues ->
        val layoutDirection = LocalLayoutDirection.current

        // Adds theme margins to the scaffold's insets, with start and end resolved by layout
        // direction so right-to-left layouts swap sides. For example, a 64dp scaffold top inset
        // gives a top of 64dp plus dimens.dp16.
        val contentPadding =
            PaddingValues(
                start = paddingValues.calculateStartPadding(layoutDirection) + UnaTheme.dimens.side,
                top = paddingValues.calculateTopPadding() + UnaTheme.dimens.dp16,
                end = paddingValues.calculateEndPadding(layoutDirection) + UnaTheme.dimens.side,
                bottom = paddingValues.calculateBottomPadding() + UnaTheme.dimens.dp4,
            )

        // The error is checked first, so a state that holds both an error and isLoading shows the
        // error panel, not the placeholders.
        if (state.error != null) {
            ErrorScreenContent(
                uiError = state.error,
                onRetry = { onIntent(StoreSelectComponentIntent.Retry) },
            )
        } else {
            // Outer padding lifts the list above the navigation bar, while contentPadding adds
            // space inside the scroll area, so the first and last items start inset but can scroll
            // through that space.
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                        .nestedScroll(appBarScrollBehavior.nestedScrollConnection),
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp4),
            ) {
                // While loading, stores are ignored, and COUNT_LOADER_ITEM rows are emitted, each
                // using the same placeholderItem content.
                if (state.isLoading) {
                    repeat(COUNT_LOADER_ITEM) {
                        item(content = ComposableSingletonsStoreSelectStoreListContent.placeholderItem)
                    }
                } else {
                    // Keys come from store.id, so ids must be unique within state.stores, because
                    // LazyColumn rejects duplicate keys. Keying also lets a row's state follow its
                    // store when the list reorders. contentType groups rows by class for
                    // composition reuse. An empty list renders only the padding.
                    items(
                        items = state.stores,
                        key = { store -> store.id },
                        contentType = { store -> store::class },
                    ) { item -> StoreItem(
                        model = item,
                        onClick = {
                            onIntent(StoreSelectComponentIntent.SelectStore(it))
                        },
                        ) }
                }
            }
        }
    }
}

@Composable
private fun ErrorScreenContent(
    modifier: Modifier = Modifier,
    uiError: UiError,
    onRetry: () -> Unit,
) {
    // Each optional field of uiError becomes null when missing, so the panel shows only the parts
    // present. visible is fixed to true because this is called only when an error exists.
    UnaEmptyState(
        visible = true,
        modifier = modifier,
        title = uiError.title?.let { AnnotatedString(it) },
        description = uiError.description?.let { AnnotatedString(it) },
        icon = UnaIcons.x24.Error,
        onButtonClick = onRetry,
        buttonText = AnnotatedString(stringResource(Res.string.features_store_select__retry)),
        additionalText = uiError.id?.let { AnnotatedString(it) },
    )
}

@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior,
    onBack: () -> Unit,
) {
    // The title comes from a string resource, and the back icon calls onBack, which the caller
    // turns into BackClick.
    UnaTopAppBar(
        modifier = modifier,
        title = AnnotatedString(stringResource(Res.string.features_store_select__select_object)),
        navigationIcon = {
            IconButton(
                onClick = onBack,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Fixed number of placeholder rows shown while loading, independent of how many stores eventually
 * arrive.
 */
private const val COUNT_LOADER_ITEM = 20
