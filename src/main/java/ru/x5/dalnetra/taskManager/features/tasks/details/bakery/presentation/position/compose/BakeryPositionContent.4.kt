package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__btn_add
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__input_fact
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.CountedTextField
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose.UiCountTextFieldStyle
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.BakeryPositionComponent

/**
 * Must match the rendered height of CountedTextField in PRODUCT_DETAILS style, or the layout
 * shifts when the placeholder is swapped for the editor.
 */
private val POSITION_FACT_EDITOR_HEIGHT = 88.dp

@Composable
private fun ContentLayout(
    isAddButtonVisible: Boolean = true,
    postIntent: (BakeryPositionComponent.Intent) -> Unit,
    state: BakeryPositionComponent.State,
    isAddButtonEnabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no details, the card is omitted and the title and editor move up to the top.
            state.displayedPositionDetails?.let { positionDetails ->
                val isFactSyncPending = state.isFactSyncPending()
                PositionInfoCard(
                    positionDetails = positionDetails,
                    isFactLoading = isFactSyncPending,
                    onPhotoClick = { postIntent(BakeryPositionComponent.Intent.OnProductIconClick) },
                )
            }

            Text(
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                ),
                text = stringResource(Res.string.bakery_position__input_fact),
                style = HaloTheme.typography.titleMedium,
            )

            // Shared by the placeholder and the editor so both take the same width and insets
            // while one replaces the other.
            val editorModifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m8,
                )
            // While the fact is syncing, a placeholder of the editor's height stands in for it
            if (state.isFactSyncPending()) {
                Spacer(
                    modifier = editorModifier
                        .height(POSITION_FACT_EDITOR_HEIGHT)
                        .placeholder(visible = true),
                )
            } else {
                // The shown value always comes from state.amount, and every edit is only posted as
                // an intent. Typed text appears only once the state reflects it.
                CountedTextField(
                    state = state.amount,
                    onAmountChange = { postIntent(BakeryPositionComponent.Intent.OnChangeAmount(it)) },
                    onIncClick = { postIntent(BakeryPositionComponent.Intent.OnIncCounter) },
                    onDecClick = { postIntent(BakeryPositionComponent.Intent.OnDecCounter) },
                    onImeDone = { postIntent(BakeryPositionComponent.Intent.OnImeDone) },
                    modifier = editorModifier,
                    textFieldStyle = UiCountTextFieldStyle.PRODUCT_DETAILS,
                )
            }
        }

        // Sits in the Box, not the Column, so it overlays the bottom of the screen and can cover
        // the lower part of the content. The spacing padding comes first, then systemBarsPadding
        // adds the system bar inset on top of it.
        AnimatedVisibility(
            visible = isAddButtonVisible,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8)
                .systemBarsPadding(),
        ) {
            HaloPrimaryLargeButton(
                text = {
                    Text(stringResource(Res.string.bakery_position__btn_add))
                },
                isEnabled = isAddButtonEnabled,
                onClick = { postIntent(BakeryPositionComponent.Intent.OnAddClick) },
            )
        }
    }
}
