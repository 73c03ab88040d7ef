/*
 * Draws one shipment position as a full-width statistic widget card. The card shows an optional
 * name title and a subtitle built by positionDetailsContent, which also receives the hint and date
 * callbacks. It gets an error-colored background when the position is highlighted, and can show a
 * trash icon. The isEditable flag controls both the card tap and the clear icon.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Single-position item: its title, its clear action and the statistic widget that holds them.
@Composable
fun SinglePositionItem(
    position: ShipmentPosition,
    isEditable: Boolean = true,
    showTitle: Boolean = true,
    showPlu: Boolean = true,
    showClearAction: Boolean = true,
    onShowHint: (title: String?, showAsAlert: Boolean) -> Unit,
    onPositionClick: (ShipmentPosition) -> Unit = {},
    onClearClick: (ShipmentPosition) -> Unit = {},
    onEditDatesClick: (position: ShipmentPosition) -> Unit = {},
    onBottlingDatesClick: (position: ShipmentPosition) -> Unit = {},
) {
    // Computed once and shared by the title fallback and the details subtitle, so both show the
    // same placeholder.
    val emptyValue = emptyValue()

    // When isEditable is false, onContainerClick gets null rather than an empty lambda, so the
    // card has no tap handler at all.
    HaloStatisticWidget(
        modifier = Modifier.fillMaxWidth(),
        containerContent = {
            with(position) {
                // A null or blank itemName, such as "  ", is replaced by emptyValue, so the title
                // line never renders empty.
                if (showTitle) {
                    Text(
                        modifier = Modifier.fillMaxWidth(fraction = 0.9F),
                        text = itemName.takeIf { !it.isNullOrBlank() } ?: emptyValue,
                        style = HaloTheme.typography.titleMedium
                    )
                }
            }
        },
        icon = {},
        subtitle = {
            positionDetailsContent(
                position = position,
                onShowHint = onShowHint,
                showPlu = showPlu,
                emptyValue = emptyValue,
                onEditDatesClick = onEditDatesClick,
                onBottlingDatesClick = onBottlingDatesClick,
            )
        },
        onContainerClick = if (isEditable) ({ onPositionClick(position) }) else null,
        containerBackgroundColor = if (position.isHighlighted()) {
            // Highlighted positions use the theme error color as the card background.
            HaloTheme.colors.error
        } else {
            // Null leaves the widget's own background in place.
            null
        },
        trailing = {
            if (showClearAction && isEditable && position.isDeletablePosition()) {
                // All three checks must pass: a non-editable or non-deletable position hides the
                // icon even when showClearAction is true.
                Icon(
                    HaloIcons.X24.TrashBin,
                    tint = HaloTheme.colors.primary,
                    modifier = Modifier.clickable { onClearClick(position) },
                )
            }
        },
    )
}
