/*
 * Renders the bag-receiving screen of a UnaMigrationReceiveBagsComponent from its uiState. A
 * full-screen loader wraps a Scaffold that holds a top bar with a back button, a floating scan
 * button and the bag list. User actions go back to the component as Intents through postIntent:
 * BackClicked, Scan, or NotFoundClicked carrying the tapped bag. When the state holds a dialog, an
 * effect turns it into a DialogConfig, shows it through the component and then calls
 * onDialogShown. The config builder is a plain function that takes already-resolved strings, so it
 * runs outside composition.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import aura.features.fivepost.receivebags.presentation.generated.resources.Res
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__cd_back
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__cd_scan
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__error
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__warning
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__ok
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__five_post_receive_bags_title
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__five_post_receive_bags_count
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__placeholder_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.ScanButton
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.fivePostBusinessErrorText
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component.UnaMigrationReceiveBagsComponent
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.model.UnaMigrationUiBag

@Composable
fun UnaMigrationReceiveBagsComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        // Reading through the delegate subscribes this content to uiState, so any state change
        // recomposes the screen.
        val state by uiState
        // The effect is composed only while a dialog is present; once the dialog becomes null, it
        // leaves composition.
        state.dialog?.let { BusinessErrorDialogEffect(it) }

        // The loader wraps the whole Scaffold, so the top bar, scan button and list all sit under
        // it while isLoading is true.
        LegacyFullScreenLoader(visible = state.isLoading) {
            Scaffold(
                modifier = modifier.testTag("ReceiveBagsScreenContent_Screen"),
                topBar = {
                    ReceiveBagsTopBar(
                        onBackClick = { postIntent(UnaMigrationReceiveBagsComponent.Intent.BackClicked) },
                    )
                },
                snackbarHost = snackbar,
                floatingActionButton = {
                    ScanButton(
                        modifier = Modifier.testTag("ReceiveBagsScreenContent_ScanButton"),
                        contentDescription = stringResource(Res.string.receiveBags__cd_scan),
                        onClick = { postIntent(UnaMigrationReceiveBagsComponent.Intent.Scan) },
                    )
                },
                containerColor = HaloTheme.colors.background,
            ) { paddingValues ->
                ReceiveBagsListContent(
                    state = state,
                    onNotFoundClick = { bag ->
                        postIntent(UnaMigrationReceiveBagsComponent.Intent.NotFoundClicked(bag))
                    },
                    modifier = Modifier.padding(paddingValues),
                )
            }
        }
    }
}

/**
 * Shows the dialog once per dialog value, then reports back to the component.
 */
@Composable
private fun UnaMigrationReceiveBagsComponent.BusinessErrorDialogEffect(
    dialog: UnaMigrationFivePostDialog.SimpleMessage,
) {
    // Strings are resolved here because stringResource is composable and cannot be called inside
    // the LaunchedEffect coroutine. An ERROR role picks the error title, and any other role picks
    // the warning title.
    val title = stringResource(
        if (dialog.role == UnaMigrationFivePostDialog.SimpleMessage.Role.ERROR) {
            Res.string.receiveBags__error
        } else {
            Res.string.receiveBags__warning
        },
    )
    val okText = stringResource(Res.string.receiveBags__ok)
    // Builds the body text from the dynamic message and the static resource with the shared
    // helper, also during composition.
    val description = fivePostBusinessErrorText(dialog.dynamicMessage, dialog.staticMessageRes)

    // Keyed on the dialog, so a recomposition with an equal dialog does not show it again. A
    // different dialog value cancels this run and starts a new one.
    LaunchedEffect(dialog) {
        showDialog(
            receiveBagsBusinessErrorDialogConfig(
                dialog = dialog,
                title = title,
                description = description,
                okText = okText,
                onDismiss = ::hideDialog,
            ),
        )
        // Runs only after showDialog has been called for this dialog, keeping the order show
        // first, then notify.
        onDialogShown()
    }
}

/**
 * Maps a SimpleMessage to a dialog config. Both the OK button and a dismiss request call the same
 * onDismiss.
 */
internal fun receiveBagsBusinessErrorDialogConfig(
    dialog: UnaMigrationFivePostDialog.SimpleMessage,
    title: String,
    description: String,
    okText: String,
    onDismiss: () -> Unit,
): BaseScreenComponent.DialogConfig {
    // One OK button list, shared by both dialog variants.
    val buttons = listOf(
        BaseScreenComponent.DialogConfig.Button(
            text = okText,
            onClick = onDismiss,
        ),
    )

    // An ERROR role gives an Error config. Every other role gives an Empty config with the
    // exclamation icon. For example, a WARNING-style role ends in the else branch.
    return when (dialog.role) {
        UnaMigrationFivePostDialog.SimpleMessage.Role.ERROR -> BaseScreenComponent.DialogConfig.Error(
            title = title,
            description = description,
            onDismissRequest = onDismiss,
            buttons = buttons,
        )
        else -> BaseScreenComponent.DialogConfig.Empty(
            icon = Icons.EXCLAMATION,
            title = title,
            description = description,
            onDismissRequest = onDismiss,
            buttons = buttons,
        )
    }
}

/**
 * Top bar with the screen title and a back button that calls onBackClick.
 */
@Composable
private fun ReceiveBagsTopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.receiveBags__five_post_receive_bags_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("ReceiveBagsScreenContent_BackButton"),
                content = { ReceiveBagsBackIcon() },
            )
        },
    )
}

/**
 * Lays out a count header and then either the empty placeholder or the bag list.
 */
@Composable
private fun ReceiveBagsListContent(
    state: UnaMigrationReceiveBagsComponent.State,
    onNotFoundClick: (UnaMigrationUiBag) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header count is the list size passed as the format argument. For example, three bags
        // give 3, and the header still shows 0 when the list is empty.
        Text(
            text = stringResource(
                Res.string.receiveBags__five_post_receive_bags_count,
                state.bags.size,
            ),
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m12,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8,
            ),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelMedium,
        )

        // With no bags, a centered dash placeholder fills the remaining space instead of the list.
        if (state.bags.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    modifier = Modifier.testTag("ReceiveBagsScreenContent_EmptyState"),
                    text = stringResource(Res.string.receiveBags__placeholder_dash),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyLarge,
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("ReceiveBagsScreenContent_List"),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // Items are keyed by barcode, and LazyColumn requires keys to be unique, so every
                // bag in state.bags must have a distinct barcode. Stable keys also keep each row's
                // state tied to its bag when the list changes.
                items(
                    items = state.bags,
                    key = { it.barcode },
                ) { bag ->
                    BagWaitingReceiptItem(
                        bag = bag,
                        canCreateIncident = state.canCreateIncident,
                        onNotFoundClick = { onNotFoundClick(bag) },
                    )
                }
            }
        }
    }
}

@Composable
private fun ReceiveBagsScreenContentPreview() {
    // Renders only the themed preview container with no screen content inside.
    HaloThemeFlowColumnPreview {}
}

@Composable
private fun ReceiveBagsBackIcon() {
    // The content description gives the back button an accessible label, because the icon has no
    // visible text.
    HaloIcons.X24.ArrowLeft.Icon(
        contentDescription = stringResource(Res.string.receiveBags__cd_back),
    )
}
