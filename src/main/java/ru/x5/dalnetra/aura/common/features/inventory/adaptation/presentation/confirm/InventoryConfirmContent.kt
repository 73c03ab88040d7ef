/*
 * Draws the confirmation screen of the inventory adaptation flow in Compose, driven by an
 * InventoryConfirmComponent. The public Content extension reads the component's uiState and shows
 * a Scaffold inside a full-screen loader. Every user action from the top bar, the bottom bar and
 * the list goes back to the component as an Intent through postIntent. The screen keeps no
 * business state of its own: its only local state is whether the overflow menu is open, and each
 * change to selection, sending or navigation is left to the component.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.components.ExpandedCheckableCardList
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__select_all
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__send
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__sending_to_gk
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__unselect_all
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Entry point for the screen. The caller's modifier is applied only to the Scaffold, while the
 * list gets a fresh fillMaxSize modifier. uiState.value is read while composing, so a new state
 * from the component redraws the loader, the bars and the list.
 */
@Composable
public fun InventoryConfirmComponent.Content(modifier: Modifier = Modifier): Unit =
    ScreenMviComponentContent(
        component = this@Content,
    ) {
        // The loader's visibility follows isLoading in the current state, and the whole Scaffold
        // is passed in as its content.
        LegacyFullScreenLoader(
            visible = uiState.value.isLoading,
        ) {
            // The paddings the Scaffold computes for its top and bottom bars are passed down, so
            // the list is laid out between the bars rather than under them.
            Scaffold(
                modifier = modifier,
                topBar = {
                    TopBar(
                        onIntent = this@Content::postIntent,
                    )
                },
                bottomBar = {
                    BottomBar(
                        onIntent = this@Content::postIntent,
                    )
                },
                snackbarHost = {
                    AuraMessageHost(messageHostState)
                }
            ) { paddings ->
                Content(
                    modifier = Modifier.fillMaxSize(),
                    state = uiState.value,
                    paddingValues = paddings,
                    onIntent = this@Content::postIntent
                )
            }
        }
    }

/**
 * Shows the checkable product list, or nothing at all when state.data is empty. In that case there
 * is no placeholder, only blank space between the bars. Each toggle is posted as a CheckEvent
 * carrying the product id and the new checked value.
 */
@Composable
private fun Content(
    state: InventoryConfirmComponent.State,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onIntent: (InventoryConfirmComponent.Intent) -> Unit,
) {
    // paddingValues are applied only inside this branch, so with empty data nothing in the body
    // uses them.
    if (state.data.isNotEmpty()) {
        ExpandedCheckableCardList(
            dataList = state.data,
            modifier = modifier.padding(paddingValues),
        ) { productId, isChecked ->
            onIntent(InventoryConfirmComponent.Intent.CheckEvent(productId, isChecked))
        }
    }
}

/**
 * Back is not handled here: the arrow only posts BackClick, and the component decides what happens
 * next.
 */
@Composable
private fun TopBar(onIntent: (InventoryConfirmComponent.Intent) -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.features_inventory_adaptation__sending_to_gk),
        navigationIcon = {
            HaloIconButton(
                onClick = {
                    onIntent.invoke(InventoryConfirmComponent.Intent.BackClick)
                },
            ) {
                Icon(
                    imageVector = HaloIcons.X24.ArrowLeft,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
        },
        actions = {
            var showMenu by remember { mutableStateOf(false) }
            Box {
                // showMenu is kept with remember inside the actions slot. It survives
                // recomposition but starts again as false whenever this slot leaves the
                // composition. Only this kebab button sets it to true.
                HaloIconButton(
                    onClick = { showMenu = true },
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.MenuKebab,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                }

                // The menu sits in the same Box as the kebab button. Tapping outside the menu or
                // pressing back calls onDismissRequest, which closes the menu without posting any
                // intent.
                DropdownMenu(
                    expanded = showMenu,
                    onDismissRequest = { showMenu = false },
                    modifier = Modifier.background(HaloTheme.colors.surfaceContainerHigh)
                ) {
                    // "Select all" posts CheckAll and then closes the menu in the same click. The
                    // new checked state comes back through the component's state, not through this
                    // menu.
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = stringResource(Res.string.features_inventory_adaptation__select_all),
                                style = HaloTheme.typography.bodyLarge,
                            )
                        },
                        onClick = {
                            onIntent.invoke(InventoryConfirmComponent.Intent.CheckAll)
                            showMenu = false
                        }
                    )
                    // "Unselect all" works the same way: it posts UncheckAll, then closes the
                    // menu.
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = stringResource(Res.string.features_inventory_adaptation__unselect_all),
                                style = HaloTheme.typography.bodyLarge,
                            )
                        },
                        onClick = {
                            onIntent.invoke(InventoryConfirmComponent.Intent.UncheckAll)
                            showMenu = false
                        }
                    )
                }
            }
        }
    )
}

/**
 * The send button posts SendToGK on every tap, with no check here on whether any item is selected,
 * so an empty selection must be handled by the component.
 */
@Composable
private fun BottomBar(onIntent: (InventoryConfirmComponent.Intent) -> Unit) {
    HaloFixedButtonBar {
        // weight(1f) lets the only button take all the free space the fixed bar gives it.
        HaloPrimaryLargeButton(
            onClick = { onIntent(InventoryConfirmComponent.Intent.SendToGK) },
            modifier = Modifier.weight(1f),
            content = {
                Text(
                    text = stringResource(Res.string.features_inventory_adaptation__send),
                    style = HaloTheme.typography.labelMedium,
                )
            }
        )
    }
}
