/*
 * Renders the price tag verification list screen. The Content extension hands the component's
 * state, snackbar host and intent posting to the stateless PriceTagsVerificationListContent. That
 * composable lays out a Scaffold with a top bar, a fixed bottom button and either an empty state
 * or a lazy list of document cards. User actions leave the screen only as Intent values through
 * one onIntent callback: back from the top bar, create from the bottom bar, and a click from each
 * card. The state's isLoading flag goes to the list header and to every card.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.components.PriceTagDocumentCard
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__carts_not_found_description
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__checking_price_tags
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__create_assignment_btn_text

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Add
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.PriceTagsVerificationListComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.PriceTagsVerificationListComponent.State
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.components.DocumentListHeader

/**
 * Prefix for LazyColumn item keys, so document number "123" gets the key "DOCUMENT_123". Compose
 * requires keys to be unique within a list, so the list must not hold two documents with the same
 * documentNumber.
 */
private const val DOCUMENT_PREFIX = "DOCUMENT_"

@Composable
fun PriceTagsVerificationListComponent.Content(
    modifier: Modifier = Modifier,
) {
    // postIntent is passed as a function reference, so the content below sees only plain values
    // and a callback, not the component.
    BaseScreenComponentContent(this) {
        PriceTagsVerificationListContent(
            uiState = uiState.value,
            snackbarHost = snackbar,
            onIntent = this@Content::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Depends only on its arguments: a State snapshot, a snackbar slot and an intent callback, with no
 * reference to the component.
 */
@Composable
fun PriceTagsVerificationListContent(
    uiState: State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(onIntent = onIntent) },
        bottomBar = { BottomBar(onIntent = onIntent) },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surfaceContainerLowest,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8),
        ) {
            // Inside this block, isEmpty, isNotEmpty and this@with all refer to the documents
            // list.
            with(uiState.documents) {
                // The header appears only when at least one document exists. In the empty branch
                // neither the header nor any card is drawn, so isLoading has no visible effect
                // there.
                if (isNotEmpty()) {
                    DocumentListHeader(
                        documentsCount = uiState
                            .documents
                            .size,
                        loading = uiState.isLoading,
                    )
                }
                when {
                    // With zero documents, the empty state with the not-found text fills the space
                    // left by the header.
                    isEmpty() -> HaloEmptyState(
                        modifier = Modifier.fillMaxSize(),
                        icon = HaloIcons.X24.ErrorX,
                    ) {
                        Text(
                            text = stringResource(
                                Res.string.features_price_tag_verification_v2__carts_not_found_description,
                            ),
                        )
                    }
                    else -> {
                        // Remembered so the scroll position survives recompositions triggered by
                        // new state.
                        val listState = rememberLazyListState()
                        // Read into a local so the same value is both a key of remember and the
                        // value captured by the card lambdas.
                        val isLoading = uiState.isLoading

                        // The content lambda is remembered with the list, onIntent and isLoading
                        // as keys, so it is rebuilt only when one of them changes. Without
                        // isLoading as a key, cards would keep showing the loading value captured
                        // when the lambda was first built.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = HaloTheme.spacings.m4),
                            state = listState,
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                            content = remember<LazyListScope.() -> Unit>(this@with, onIntent, isLoading) {
                                {
                                    // Each card is keyed by its document number, so Compose keeps
                                    // item state tied to the document rather than to its position
                                    // when the list changes.
                                    items(
                                        items = this@with,
                                        key = { item -> DOCUMENT_PREFIX + item.documentNumber },
                                    ) { document ->
                                        PriceTagDocumentCard(
                                            document = document,
                                            onDocumentClick = { onIntent(Intent.DocumentClick(it)) },
                                            loading = isLoading,
                                        )
                                    }
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TopBar(
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title is a fixed string resource and does not change with state. The navigation arrow's
    // only action is posting Intent.BackClick.
    HaloTopBar(
        title = stringResource(
            Res.string.features_price_tag_verification_v2__checking_price_tags,
        ),
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                onClick = { onIntent(Intent.BackClick) },
            ) {
                // contentDescription is null, so screen readers get no label for the back icon.
                Icon(HaloIcons.X24.arrowLeft, contentDescription = null)
            }
        },
    )
}

/**
 * The bottom button is shown whatever the list holds and whether or not loading is in progress.
 */
@Composable
private fun BottomBar(
    onIntent: (Intent) -> Unit,
) {
    HaloFixedButtonBar {
        // Full-width primary button whose only action is posting Intent.CreateDocument.
        HaloPrimaryLargeButton(
            onClick = { onIntent(Intent.CreateDocument) },
            modifier = Modifier.fillMaxWidth(),
            leadingContent = {
                Icon(
                    imageVector = HaloIcons.X24.Add,
                    contentDescription = null,
                )
            },
        ) {
            // The label text comes from the create-assignment string resource.
            Text(
                text = stringResource(
                    Res.string.features_price_tag_verification_v2__create_assignment_btn_text,
                ),
            )
        }
    }
}
