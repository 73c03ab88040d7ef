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
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__sending_to_gk
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.text.HaloBody
import ru.x5.dalnetra.aura.common.ui.ds.components.text.HaloLabelM
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.resources.AuraRes
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
public fun InventoryConfirmComponent.Content(modifier: Modifier = Modifier): Unit =
    ScreenMviComponentContent(
        mviComponent = this@Content,
    ) {
        // uiState.value is read here and again for Content, so each state change recomposes the
        // loader and the body.
        LegacyFullScreenLoader(
            isLoading = uiState.value.isLoading,
        ) {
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
 * This private overload differs from the public Content by its receiver and parameters, so the
 * call inside Scaffold resolves here.
 */
@Composable
private fun Content(
    state: InventoryConfirmComponent.State,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onIntent: (InventoryConfirmComponent.Intent) -> Unit,
) {
    // With no rows, nothing is drawn in the body and no empty-state view is shown, but the top and
    // bottom bars stay, so Send and the check-all menu can still fire intents.
    if (state.data.isNotEmpty()) {
        ExpandedCheckableCardList(
            data = state.data,
            modifier = modifier.padding(paddingValues),
        ) { productId, isChecked ->
            onIntent(InventoryConfirmComponent.Intent.CheckEvent(productId, isChecked))
        }
    }
}

@Composable
private fun TopBar(onIntent: (InventoryConfirmComponent.Intent) -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.features_inventory_adaptation__sending_to_gk),
        navigationIcon = {
            HaloIconButton(
                onClick = {
                    onIntent.invoke(InventoryConfirmComponent.Intent.BackClick)
                },
                icon = {
                    HaloIcons.Line.Back(
                        modifier = Modifier.size(24.dp)
                    )
                }
            )
        },
        actions = {
            var showMenu by remember { mutableStateOf(false) }
            Box {
                // The Box holds the button and the DropdownMenu together so the menu opens
                // anchored to the dots button.
                HaloIconButton(
                    icon = {
                        HaloIcons.Line.Dots(
                            modifier = Modifier.size(24.dp)
                        )
                    },
                    onClick = { showMenu = true },
                )

                DropdownMenu(
                    expanded = showMenu,
                    onDismissRequest = { showMenu = false },
                    modifier = Modifier.background(HaloTheme.colors.surfaceContainerHigh)
                ) {
                    DropdownMenuItem(
                        text = {
                            HaloBody(
                                text = stringResource(AuraRes.aura__check_all)
                            )
                        },
                        onClick = {
                            onIntent.invoke(InventoryConfirmComponent.Intent.CheckAll)
                            showMenu = false
                        }
                    )
                    DropdownMenuItem(
                        text = {
                            HaloBody(
                                text = stringResource(AuraRes.aura__clear_selection)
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

@Composable
private fun BottomBar(onIntent: (InventoryConfirmComponent.Intent) -> Unit) {
    HaloFixedButtonBar {
        HaloPrimaryLargeButton(
            onClick = { onIntent(InventoryConfirmComponent.Intent.SendToGK) },
            modifier = Modifier.weight(1f),
            content = {
                HaloLabelM(
                    text = stringResource(AuraRes.aura__continue),
                )
            }
        )
    }
}
