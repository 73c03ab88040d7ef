/*
 * Renders the mark-type selector from the component's state: a top bar with the title and a back
 * button, a select-all row, one checkbox row per type, and a fixed bottom button that applies the
 * choice. Every control only posts an intent. Checkboxes ignore the value they report, and their
 * checked state follows uiState once the component has updated it.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_confirm
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_filter_select_all
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector.RequestMarkTypeSelectorComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Holds composable slot lambdas: a Halo left-arrow icon with no content description, and a text
 * showing the confirm string resource.
 */
private object RequestMarkTypeSelectorComponentContent {

    val rmTypesNavigationLeftButton: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.ArrowLeft,
            contentDescription = null
        )
    }

    val rmTypesBottomButton: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.rm_filter_confirm))
    }
}

/**
 * Defined as an extension on the component interface, so any RequestMarkTypeSelectorComponent can
 * render it; the passed modifier is applied only to the Scaffold.
 */
@Composable
fun RequestMarkTypeSelectorComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // Recomputed from uiState on each recomposition, so the header checkbox is on only when
        // every item is selected; with an empty list it shows as checked.
        val allSelected = uiState.value.items.all { it.isSelected }
        Scaffold(
            modifier = modifier,
            containerColor = HaloTheme.colors.surface,
            topBar = {
                HaloTopBar(
                    title = uiState.value.title,
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { postIntent(Intent.BackClick) },
                        ) {
                            // The auto-mirrored back arrow flips in right-to-left layouts; tapping
                            // it posts BackClick, which the component routes as Route.Back.
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
            bottomBar = {
                HaloFixedButtonBar(
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = HaloTheme.colors.surface,
                ) {
                    // Weight 1 makes the button fill the bar's width; tapping it posts Apply,
                    // which routes the currently selected types.
                    HaloPrimaryLargeButton(
                        onClick = { postIntent(Intent.Apply) },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text("Выбрать")
                    }
                }
            },
        ) { scaffoldPadding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(scaffoldPadding),
                contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m4),
            ) {
                // The select-all row is a separate first item above the keyed rows, with extra
                // bottom spacing that sets it apart.
                item {
                    Row(modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m2, bottom = HaloTheme.spacings.m10),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)) {
                        // The new checked value is ignored; SelectAll leaves the decision to the
                        // component, which clears everything when all items are selected and
                        // selects everything otherwise.
                        Checkbox(checked = allSelected, onCheckedChange = { postIntent(Intent.SelectAll) })
                        Text(
                            text = stringResource(Res.string.rm_filter_select_all),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge
                        )
                    }
                }
                // Rows are keyed by type code, so codes must be unique within the list, because
                // LazyColumn rejects duplicate keys; the key also keeps each row's identity when
                // the list changes.
                items(
                    items = uiState.value.items,
                    key = { it.type.code },
                ) { item ->
                    Row(modifier = Modifier.fillMaxWidth().padding(vertical = HaloTheme.spacings.m4),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)) {
                        // Posts Toggle with the row's code instead of the reported value, so the
                        // box changes only after the component flips that item in state.
                        Checkbox(checked = item.isSelected, onCheckedChange = { postIntent(Intent.Toggle(item.type.code)) })
                        Text(
                            text = item.type.name,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
    }
}
