package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_incoming_list_scan
import brilerel.features.incomings.presentation.generated.resources.reclamation_incoming_list_title
import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.reclamation_incoming_list_title),
        navigation = {
            HaloIconButton(onClick = onBackClick) {
                Icon(
                    imageVector = HaloIcons.ArrowLeft,
                    contentDescription = null,
                )
            }
        },
        colors = HaloTopBarDefaults.colors(
            containerColor = HaloTheme.colors.surfaceContainerLow,
            titleContentColor = HaloTheme.colors.onSurface,
            dividerColor = HaloTheme.colors.outlineVariant,
        ),
    )
}

@Composable
private fun BottomBar(onScan: () -> Unit) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        HaloPrimaryLargeButton(
            onClick = onScan,
            modifier = Modifier.weight(1f),
        ) {
            Text(text = stringResource(Res.string.reclamation_incoming_list_scan))
        }
    }
}

/**
 * Required because rememberPullToRefreshState is an experimental Material 3 API.
 */
@ExperimentalMaterial3Api
@Composable
private fun MainContent(
    state: ReclamationIncomingsListComponent.State,
    onClickItem: (Receipt) -> Unit,
    onRefresh: () -> Unit = {}
) {

    val pullState = rememberPullToRefreshState()

    // The container is never shown as refreshing here
    PullToRefreshContainer(
        { onRefresh() },
        false,
        pullState,
    ) {
        // Keyed on state, so a new State instance rebuilds the derived value; the receipts are
        // then read through receipts.value.
        val receipts = remember(state) {
            derivedStateOf { state.receipts }
        }

        // The empty view stays inside the pull container, so a refresh can still be pulled when
        // there is no data.
        if (receipts.value.isEmpty()) {
            NoDataContent()
        } else {
            // Remembered only while the list is non-empty. An empty update drops this state, so
            // the scroll position starts at the top when receipts return.
            val listState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = HaloTheme.spacings.m8),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
            ) {
                items(
                    items = receipts.value,
                    key = { item -> item.id },
                ) { item ->
                    ReclamationIncomingItem(
                        modifier = Modifier.fillParentMaxWidth(),
                        item = item,
                        onClickItem = onClickItem
                    )
                }
            }
        }
    }

}
