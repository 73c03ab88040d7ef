/*
 * Renders one order position as a clickable Compose card: a name row with an optional clear
 * button, a PLU row with an optional veterinary status, an optional alcohol badge, and a list of
 * title and description rows. The status picks a coloured triangle on the left edge, and isChecked
 * switches the background to the highlight colour. A tap on the card calls onClick, while the
 * cross button calls onClearClick on its own. The previews show three sample items in a lazy list,
 * under light and dark AppTheme.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.acceptance.ui.VeterinaryStatusIcon
import ru.x5.mrm.acceptance.ui.getStatusColor
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.ktx.statusTriangleLeft
import ru.x5.mrm.resources.R

@Composable
fun OrderPositionView(
    modifier: Modifier = Modifier,
    data: OrderPositionViewData,
    onClick: () -> Unit,
    onClearClick: () -> Unit,
) {
    // Only WARNING, SUCCESS and EXCEPTION get a triangle. A null status, or any other value, falls
    // back to the plain Modifier, so no edge marker is drawn.
    val startLineModifier = when (data.status) {
        OrderPositionViewData.Status.WARNING -> Modifier.statusTriangleLeft(AppTheme.colors.attention)
        OrderPositionViewData.Status.SUCCESS -> Modifier.statusTriangleLeft(AppTheme.colors.positive)
        OrderPositionViewData.Status.EXCEPTION -> Modifier.statusTriangleLeft(AppTheme.colors.negative)
        else -> Modifier
    }
    // Padding is applied last, so the click area, background and triangle cover the whole card
    // while the content is inset. isChecked is nullable, and only true selects the highlight
    // colour, so both null and false give the surface colour.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(if(data.isChecked == true) AppTheme.colors.highlight else AppTheme.colors.surface)
            .then(startLineModifier)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {
            // The weight makes the name take the remaining width, so a long name wraps instead of
            // pushing the clear button off the right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = data.name,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary,
            )
            // The clear button appears only when isClearAvailable is set. Its own click handler
            // takes the tap, so pressing the cross runs onClearClick rather than the card's
            // onClick.
            if(data.isClearAvailable) {
                IconButton(
                    modifier = Modifier.size(AppTheme.dimens.size.icon),
                    onClick = onClearClick
                ) {
                    Icon(
                        icon = AppTheme.icons.x24.cross,
                        contentDescription = "clear",
                        tint = AppTheme.colors.iconSecondary,
                    )
                }
            }
        }
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight again fills the row, so the veterinary icon and text line up at the right
            // of the uppercased PLU.
            Text(
                modifier = Modifier.weight(1f),
                text = data.plu.uppercase(),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textSecondary,
            )
            // The vetStatus text is nested inside vetStatusType, so a vetStatus without a type is
            // never shown. The text colour comes from the type through getStatusColor, and
            // vetStatus is passed as the format argument of cert_vsd.
            data.vetStatusType?.let { status ->
                VeterinaryStatusIcon(vetStatus = status)
                data.vetStatus?.let {
                    Text(
                        modifier = Modifier.padding(start = AppTheme.dimens.offset.dp8),
                        text = stringResource(R.string.cert_vsd, it),
                        style = AppTheme.typography.body2Medium,
                        color = status.getStatusColor()
                    )
                }
            }
        }
        // The badge needs isAlcohol to be exactly true, so null hides it just as false does.
        if (data.isAlcohol == true) {
            Row(
                modifier = Modifier.padding(top = AppTheme.dimens.offset.dp8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    icon = AppTheme.icons.x16.alcoholFull,
                    modifier = Modifier.size(AppTheme.dimens.size.iconSmall),
                    tint = AppTheme.colors.info
                )
                Text(
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.dp4),
                    text = stringResource(id = R.string.alcohol),
                    color = AppTheme.colors.info,
                    style = AppTheme.typography.body2Medium
                )
            }
        }
        // Rows are spaced 8 apart in the theme's offset units. An empty dataList leaves only this
        // column's top padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start
        ) {
            data.dataList.forEach {
                TitleDescriptionRow(it, Modifier.fillMaxWidth())
            }
        }
    }
}

@Composable
@Preview
fun OrderPositionViewPreview() {
    // Builds three identical sample cards separated by spacers. This function sets no theme of its
    // own, and the light and dark previews below wrap it in AppTheme.
    LazyColumn(state = rememberLazyListState()) {
        items(3) {
            OrderPositionView(
                data = OrderPositionViewData(
                    id = "1",
                    name = "Шампунь Fructis Pure Fresh 400 мл",
                    plu = "82149127",
                    isAlcohol = false,
                    vetStatusType = null,
                    vetStatus = null,
                    status = null,
                    isChecked = null,
                    isClearAvailable = true,
                    dataList = listOf(
                        UiTitleWithDescriptionData(
                            title = "Поставлено:",
                            description = "4 шт."
                        ),
                        UiTitleWithDescriptionData(
                            title = "Принято:",
                            description = "4 шт."
                        ),
                        UiTitleWithDescriptionData(
                            title = "Отсканировано ккз:",
                            description = "0 шт."
                        ),
                    )
                ),
                onClick = { },
                onClearClick = { }
            )
            Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
        }
    }
}


/**
 * Same sample list drawn with the light AppTheme palette.
 */
@Preview(
    name = "Light Mode",
    showBackground = true
)
@Composable
private fun OrderPositionViewPreviewLight() {
    AppTheme(isDarkMode = false) {
        OrderPositionViewPreview()
    }
}

/**
 * Same sample list drawn with the dark AppTheme palette, to check the highlight, surface and
 * status colours there.
 */
@Preview(
    name = "Dark Mode",
    showBackground = true
)
@Composable
private fun OrderPositionViewPreviewDark() {
    AppTheme(isDarkMode = true) {
        OrderPositionViewPreview()
    }
}
