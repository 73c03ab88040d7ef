/*
 * Shows a screen for choosing one manufacture entry from a list, driven by the state of
 * `ManufactureSelectionComponent`. The `Content` extension reads the component's current state and
 * passes it, the message host and `postIntent` to the stateless `ManufactureSelectionContent`.
 * While the list data is `Loading`, a full-screen loader is shown. Otherwise a scaffold shows a
 * top bar with a back button, a lazy list of the loaded items, and an error or empty state drawn
 * over the list. User actions go back to the component only as intents: `BackClick`, `ItemClick`
 * with the item id, and `RetryLoad`.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__manufacture
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__manufacture_list_empty
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__manufacture_list_load_error
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.Manufacture

/**
 * Prefix for lazy list keys, so an item with id 5 gets the key "MANUFACTURE_5". `LazyColumn` needs
 * keys to be unique, so ids must not repeat within one list.
 */
private const val KEY_MANUFACTURE = "MANUFACTURE_"

@Composable
internal fun ManufactureSelectionComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent {
        // The state is read inside `ScreenMviComponentContent`, and the screen is drawn from this
        // snapshot.
        val state = uiState.value
        // Only plain state, the host state and a callback are passed on, so the content function
        // can be called with any `State` value without a component.
        ManufactureSelectionContent(
            uiState = state,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
            modifier = modifier
        )
    }
}

/**
 * Builds the screen from one `State` value and reports every user action through `onIntent`.
 */
@Composable
internal fun ManufactureSelectionContent(
    uiState: ManufactureSelectionComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (ManufactureSelectionComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) = LegacyFullScreenLoader(
    visible = uiState.manufactureListData is ManufactureSelectionComponent.ManufactureListData.Loading,
    modifier = modifier
) {
    // Only `Success` carries items. For `Loading` and `Error` this list is empty, so the
    // `LazyColumn` draws nothing and the checks below decide what is shown.
    val manufactureList = (uiState.manufactureListData as? ManufactureSelectionComponent.ManufactureListData.Success)?.items.orEmpty()
    Scaffold(
        modifier = Modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_processes_manufacture__manufacture),
                navigationIcon = {
                    HaloIconButton(
                        onClick = { onIntent(ManufactureSelectionComponent.Intent.BackClick) },
                        content = {
                            HaloIcons.X24.Chevron1Left.Icon()
                        }
                    )
                }
            )
        },
        snackbarHost = { AuraMessageHost(messageHostState) },
        containerColor = HaloTheme.colors.surface,
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Remembered so the scroll position survives recomposition when the state changes.
                val lazyListState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState
                ) {
                    // Keying by id lets each row keep its identity and scroll position when the
                    // list is reloaded or reordered.
                    items(
                        items = manufactureList,
                        key = { item -> KEY_MANUFACTURE + item.id }
                    ) { item ->
                        ManufactureItem(
                            item = item,
                            onClick = {
                                onIntent(ManufactureSelectionComponent.Intent.ItemClick(item.id))
                            }
                        )
                    }
                }
                // Drawn after the `LazyColumn` in the same `Box`, so it is placed on top of the
                // list and fills the padded area. The retry button only sends `RetryLoad`, and the
                // component decides how to reload.
                if (uiState.manufactureListData is ManufactureSelectionComponent.ManufactureListData.Error)
                    HaloErrorState(
                        text = stringResource(Res.string.features_processes_manufacture__manufacture_list_load_error),
                        onButtonClick = { onIntent(ManufactureSelectionComponent.Intent.RetryLoad) },
                        modifier = Modifier.fillMaxSize(),
                        buttonContent = { Text(text = "Повторить") }
                    )
                // Both conditions are needed because `Loading` and `Error` also leave
                // `manufactureList` empty. The empty message appears only when a load succeeded
                // with zero items.
                if (uiState.manufactureListData is ManufactureSelectionComponent.ManufactureListData.Success && manufactureList.isEmpty())
                    HaloEmptyState(
                        title = stringResource(Res.string.features_processes_manufacture__manufacture_list_empty),
                        modifier = Modifier.fillMaxSize()
                    )
            }
        }
    )
}

/**
 * One list row showing the entry's name and a right chevron. `clickable` comes before `padding`,
 * so the touch area includes the padding.
 */
@Composable
private fun ManufactureItem(item: Manufacture, onClick: () -> Unit, modifier: Modifier = Modifier) = Row(
    modifier = modifier
        .fillMaxWidth()
        .clickable { onClick() }
        .padding(HaloTheme.spacings.m8),
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.SpaceBetween
) {
    // `SpaceBetween` keeps the name at the start and pushes the chevron to the far end of the row.
    Text(item.name)
    HaloIcons.X24.Chevron1Right.Icon()
}
