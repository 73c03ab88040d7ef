package ru.x5.mrm.planogram.placement.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementRouteEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

class PlanogramPlacementScreen :
    VMScreen<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent>() {

    // Card with the current planogram name and a dropdown listing all planograms.
    @Composable
    private fun PlanogramSelector() {
        // Open state of the dropdown is kept across recompositions but, being plain remember, it
        // is reset when the screen is recreated. It starts closed.
        val dropDownExpandedState: MutableState<Boolean> = remember { mutableStateOf(false) }
        // The Box is the anchor for DropdownMenu, so the menu opens under the card, shifted down
        // by dp8.
        Box(modifier = Modifier.wrapContentSize()) {
            Card(
                onClick = { setDropDownExpanded(dropDownExpandedState, true) },
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.offset.dp8),
                shape = AppTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = AppTheme.colors.surface
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = AppTheme.elevations.tiny),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens.offset.dp4),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = AppTheme.dimens.offset.dp4),
                        text = uiState.planograms.getOrNull(uiState.selectedPlanogramIndex).getOrDummy(),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.captionMedium,
                    )
                    // The badge counts the planograms other than the one shown. For example, an
                    // inPlanogramsCount of 3 shows "+2". At 0 or 1 it is hidden, so "+0" or "+-1"
                    // never appear.
                    if (uiState.inPlanogramsCount > 1) {
                        AppBadge(
                            Modifier,
                            "+${uiState.inPlanogramsCount - 1}",
                            AppTheme.colors.negative,
                            AppTheme.colors.textWhite
                        )
                    }
                    // The chevron and the card both only open the menu and never toggle it. The
                    // menu is closed through onDismissRequest or the item handler.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .padding(AppTheme.dimens.offset.dp4)
                            .clickable(onClick = {
                                setDropDownExpanded(dropDownExpandedState, true)
                            })
                    ) {
                        Icon(
                            icon = if (isDropDownExpanded(dropDownExpandedState)) {
                                AppTheme.icons.x24.chevronUp
                            } else {
                                AppTheme.icons.x24.chevronDown
                            },
                            tint = AppTheme.colors.accent
                        )
                    }
                }
            }

            DropdownMenu(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.modal),
                expanded = isDropDownExpanded(dropDownExpandedState),
                onDismissRequest = { setDropDownExpanded(dropDownExpandedState, false) },
                offset = DpOffset(0.dp, AppTheme.dimens.offset.dp8)
            ) {
                Text(
                    modifier = Modifier
                        .padding(AppTheme.dimens.offset.dp16),
                    text = stringResource(R.string.planograms_with_selected_product)
                        .uppercase(locale = Locale.ROOT),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.overline,
                )

                // Items keep list order, so index matches selectedPlanogramIndex. Only the
                // selected row gets background20.
                uiState.planograms.forEachIndexed { index, planogramName ->
                    val background =
                        if (index == uiState.selectedPlanogramIndex) AppTheme.colors.background20
                        else AppTheme.colors.transparent
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = planogramName,
                                style = AppTheme.typography.body1,
                                color = AppTheme.colors.textPrimary
                            )
                        },
                        onClick = {
                            onPlanogramItemClick(index, this@PlanogramPlacementScreen, dropDownExpandedState)
                        },
                        modifier = Modifier.background(background),
                        contentPadding = PaddingValues(
                            horizontal = AppTheme.dimens.offset.dp16,
                            vertical = AppTheme.dimens.offset.dp12
                        )
                    )
                }
            }
        }
    }
}
