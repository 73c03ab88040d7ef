package ru.x5.mrm.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.home.ui.components.ActionType
import ru.x5.mrm.home.ui.components.HomeActionCard
import ru.x5.mrm.home.ui.components.UiHomeActionCardData
import ru.x5.mrm.home.ui.model.UiAction

private const val WRS_PACKAGE_NAME = "ru.x5.wrs2"

/**
 * Must run in composition, since each card's icon is read from AppTheme. Keeps input order; an
 * empty list gives an empty list.
 */
@Composable
fun createList(uiActions: List<UiAction>): List<UiHomeActionCardData> {
    return uiActions.map { mapToUiHomeActionCardData(it) }
}

@Composable
private fun mapToUiHomeActionCardData(uiAction: UiAction): UiHomeActionCardData {
    return UiHomeActionCardData(
        type = uiAction.type,
        title = uiAction.name,
        description = uiAction.description,
        icon = uiAction.type.icon(),
        isAttention = uiAction.isAttention,
    )
}

@Composable
fun HomeActionCardItem(
    cardData: UiHomeActionCardData,
    onClick: (actionType: ActionType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // background comes before clickable, so the click indication draws over the surface colour.
    // Clicks report only the card's ActionType.
    HomeActionCard(
        cardData = cardData,
        modifier = modifier
            .background(color = AppTheme.colors.surface)
            .clickable(
                onClick = {
                    onClick(cardData.type)
                },
            )
    )

}
