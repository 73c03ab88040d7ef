/*
 * Holds ready-made composable lambdas that fill the slots of BaseProductCardV2, plus a
 * productCards lambda that renders fourteen card variants with them. Each slot value is stored
 * once as a property of the object, so every recomposition reuses the same lambda instance instead
 * of building a new one. productCards stacks the cards in a full-width Column with ContentDivider
 * between neighbours and passes each slot by property reference. The lambdas hold no state, and
 * every click handler passed here is an empty lambda.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

/**
 * Every member is internal, so the slots and the showcase can be reached only from inside this
 * module; the object is initialised on first access and its lambdas then live for the rest of the
 * process.
 */
object ComposableSingletonsBaseProductCardV2Kt {
    /**
     * IconButton takes a plain composable lambda as content, so this one has no BoxScope receiver;
     * it draws the 24-size trash icon tinted with the secondary icon color.
     */
    internal val trashIcon: @Composable () -> Unit = {
        Icon(AppTheme.icons.x24.trash, tint = AppTheme.colors.iconSecondary)
    }

    /**
     * Right-hand control slot whose onClick is an empty lambda, so the button shows its press
     * feedback but triggers nothing; content reads the trashIcon property each time this lambda
     * runs.
     */
    internal val trashButton: @Composable BoxScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = trashIcon
        )
    }

    /**
     * Draws the same thing as trashIcon; each trash button is paired with its own numbered icon
     * lambda, so editing one pair leaves the others unchanged.
     */
    internal val trashIcon2: @Composable () -> Unit = {
        Icon(AppTheme.icons.x24.trash, tint = AppTheme.colors.iconSecondary)
    }

    internal val trashButton2: @Composable BoxScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = trashIcon2
        )
    }

    /**
     * Single-line bottom text: StockString receives the quantity 1564f with ProductUnit.ST, and
     * its result is shown in caption style with the secondary text color.
     */
    internal val stockText: @Composable BoxScope.() -> Unit = {
        Text(text = StockString(1564f, ProductUnit.ST),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
    }

    internal val trashIcon3: @Composable () -> Unit = {
        Icon(AppTheme.icons.x24.trash, tint = AppTheme.colors.iconSecondary)
    }

    internal val trashButton3: @Composable BoxScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = trashIcon3
        )
    }

    /**
     * Three stacked caption lines for the bottom slot; Column with default arguments aligns them
     * to the start and puts no spacing between them.
     */
    internal val detailsColumn: @Composable BoxScope.() -> Unit = {
        Column() {
            Text(text = StockString(1564f, ProductUnit.ST),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
            // pluralStringResource gets 16 twice: the first value is the count that picks the
            // plural form by the current locale's rules, the second is the format argument for the
            // chosen string.
            Text(text = pluralStringResource(R.plurals.stacks_count, 16, 16),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
            // Same pattern with 4; in locales such as Russian, 4 and 16 fall into different plural
            // categories, which is why the count and the argument are passed separately.
            Text(text = pluralStringResource(R.plurals.attachments_count, 4, 4),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }
    }

    /**
     * stockText2, stockText3 and stockText4 match stockText line for line; each is handed to a
     * different card below.
     */
    internal val stockText2: @Composable BoxScope.() -> Unit = {
        Text(text = StockString(1564f, ProductUnit.ST),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
    }

    internal val stockText3: @Composable BoxScope.() -> Unit = {
        Text(text = StockString(1564f, ProductUnit.ST),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
    }

    internal val stockText4: @Composable BoxScope.() -> Unit = {
        Text(text = StockString(1564f, ProductUnit.ST),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
    }

    /**
     * Price slot: the Row centers its children vertically, so the 16-size icons line up with the
     * label text.
     */
    internal val priceRow: @Composable BoxScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(AppTheme.icons.x16.priceTag, tint = AppTheme.colors.iconAdditional)
            // The gap between the tag icon and the label comes from the theme's icon-text offset;
            // no spacer follows the label, so the chevron sits directly after the text.
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.iconText))
            Text(
                text = "Полочный",
                style = AppTheme.typography.body2Medium,
                color = AppTheme.colors.accent
            )
            Icon(AppTheme.icons.x16.chevronDown, tint = AppTheme.colors.iconSecondary)
        }
    }

    /**
     * Left icon tile: modifiers apply in order, so clip with the small theme shape comes before
     * background and the attention fill is drawn inside the rounded outline; swapping them would
     * paint the full square.
     */
    internal val dataMatrixBox: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(AppTheme.dimens.size.icon)
                .clip(AppTheme.shapes.small)
                .background(AppTheme.colors.attention),
        ) {
            // This align comes from the inner Box's scope, not from the card's BoxScope receiver,
            // so the icon is centered inside the icon-sized tile.
            Icon(
                AppTheme.icons.x24.dataMatrix,
                modifier = Modifier.align(Alignment.Center),
                tint = AppTheme.colors.iconPrimary,
            )
        }
    }

    /**
     * Same three lines as detailsColumn, given to the card that shows the data-matrix tile.
     */
    internal val detailsColumn2: @Composable BoxScope.() -> Unit = {
        Column() {
            Text(text = StockString(1564f, ProductUnit.ST),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
            Text(text = pluralStringResource(R.plurals.stacks_count, 16, 16),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
            Text(text = pluralStringResource(R.plurals.attachments_count, 4, 4),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }
    }

    /**
     * Built like dataMatrixBox but clipped with CircleShape and filled with the info color, giving
     * a round badge.
     */
    internal val alcoholBox: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(AppTheme.dimens.size.icon)
                .clip(CircleShape)
                .background(AppTheme.colors.info),
        ) {
            Icon(
                AppTheme.icons.x16.alcoholFull,
                modifier = Modifier.align(Alignment.Center),
                tint = AppTheme.colors.iconWhite,
            )
        }
    }

    internal val trashIcon4: @Composable () -> Unit = {
        Icon(AppTheme.icons.x24.trash, tint = AppTheme.colors.iconSecondary)
    }

    internal val trashButton4: @Composable BoxScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = trashIcon4
        )
    }

    internal val stockText5: @Composable BoxScope.() -> Unit = {
        Text(text = StockString(1564f, ProductUnit.ST),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
    }

    internal val priceRow2: @Composable BoxScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(AppTheme.icons.x16.priceTag, tint = AppTheme.colors.iconAdditional)
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.iconText))
            Text(
                text = "Полочный",
                style = AppTheme.typography.body2Medium,
                color = AppTheme.colors.accent
            )
            Icon(AppTheme.icons.x16.chevronDown, tint = AppTheme.colors.iconSecondary)
        }
    }

    /**
     * Right control slot with AppRadioButton; isCalculated is the only argument passed, so
     * everything else takes that component's defaults.
     */
    internal val radioButton: @Composable BoxScope.() -> Unit = {
        AppRadioButton(
            isCalculated = true
        )
    }

    internal val detailsColumn3: @Composable BoxScope.() -> Unit = {
        Column() {
            Text(text = StockString(1564f, ProductUnit.ST),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
            Text(text = pluralStringResource(R.plurals.stacks_count, 16, 16),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
            Text(text = pluralStringResource(R.plurals.attachments_count, 4, 4),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }
    }

    internal val priceRow3: @Composable BoxScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(AppTheme.icons.x16.priceTag, tint = AppTheme.colors.iconAdditional)
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.iconText))
            Text(
                text = "Полочный",
                style = AppTheme.typography.body2Medium,
                color = AppTheme.colors.accent
            )
            Icon(AppTheme.icons.x16.chevronDown, tint = AppTheme.colors.iconSecondary)
        }
    }

    /**
     * Checkbox counterpart of radioButton, again passing only isCalculated = true.
     */
    internal val checkboxButton: @Composable BoxScope.() -> Unit = {
        AppCheckboxButton(
            isCalculated = true
        )
    }

    /**
     * Same text as stockText but in textWhite; it is paired with the card whose bgColor is the
     * negative color.
     */
    internal val whiteStockText: @Composable BoxScope.() -> Unit = {
        Text(text = StockString(1564f, ProductUnit.ST),
            color = AppTheme.colors.textWhite,
            style = AppTheme.typography.caption
        )
    }

    /**
     * Last stock-line copy, used by the final card.
     */
    internal val stockText6: @Composable BoxScope.() -> Unit = {
        Text(text = StockString(1564f, ProductUnit.ST),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
    }

    // Showcase of BaseProductCardV2 variants separated by dividers
    internal val productCards: @Composable () -> Unit = {
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background5)
        ) {
            // Baseline card with the positional null, title, artCode and isLight = false;
            // secondaryText is null and no slot is given, so every optional part falls back to
            // BaseProductCardV2's defaults.
            BaseProductCardV2(
                null,
                title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                secondaryText = null,
                artCode = "1860",
                isLight = false,
            )
            // A divider follows every card except the last, giving 13 dividers for 14 cards.
            ContentDivider()

            // Adds only the trash control to the baseline, so that slot can be seen on its own.
            BaseProductCardV2(
                null,
                title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                secondaryText = null,
                artCode = "1860",
                isLight = false,
                rightControlButton = trashButton,
            )
            ContentDivider()

            // Adds the single stock line on top of the trash control.
            BaseProductCardV2(
                null,
                title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                secondaryText = null,
                artCode = "1860",
                isLight = false,
                rightControlButton = trashButton2,
                bottomText = stockText
            )
            ContentDivider()

            // Adds secondary text and replaces the single line with the three-line detailsColumn.
            BaseProductCardV2(
                null,
                title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                secondaryText = "Соки, воды, пиво",
                artCode = "1860",
                isLight = false,
                rightControlButton = trashButton3,
                bottomText = detailsColumn
            )
            ContentDivider()

            // Keeps the secondary text and stock line but drops the right control.
            BaseProductCardV2(
                null,
                title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                secondaryText = "Соки, воды, пиво",
                artCode = "1860",
                isLight = false,
                bottomText = stockText2
            )
            ContentDivider()

            // From this card on, isLight is not passed, so each card takes whatever default
            // BaseProductCardV2 declares for it.
            BaseProductCardV2(
                null,
                title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                secondaryText = null,
                artCode = "1860",
                bottomText = stockText3
            )
            ContentDivider()

            // Title and code only, with the default isLight: the counterpart of the first card.
            BaseProductCardV2(
                null,
                title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                secondaryText = null,
                artCode = "1860",
            )
            ContentDivider()

            BaseProductCardV2(
                null,
                title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                secondaryText = "Соки, воды, пиво",
                artCode = "1860",
                bottomText = stockText4
            )
            ContentDivider()

            // Shows the price slot on its own.
            BaseProductCardV2(
                null,
                title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                secondaryText = null,
                artCode = "1860",
                price = priceRow
            )
            ContentDivider()

            // Passes onClickPrint and onClickDelete, both empty, instead of a rightControlButton
            // slot, together with the data-matrix tile and the three-line details.
            BaseProductCardV2(
                null,
                title = "FER.ROCHER Конф.хрус.из мол.шок.300г",
                secondaryText = null,
                artCode = "80219",
                leftIconBox = dataMatrixBox,
                bottomText = detailsColumn2,
                onClickPrint = {},
                onClickDelete = {}
            )
            ContentDivider()

            // Fills most slots at once: round badge, trash control, stock line and price row.
            BaseProductCardV2(
                null,
                title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                secondaryText = "Соки, воды, пиво",
                artCode = "1860",
                leftIconBox = alcoholBox,
                rightControlButton = trashButton4,
                bottomText = stockText5,
                price = priceRow2
            )
            ContentDivider()

            // Combines the radio control with the three-line details and the price row.
            BaseProductCardV2(
                null,
                title = "РОТ ФРОНТ Халва 1кг",
                secondaryText = null,
                artCode = "141",
                rightControlButton = radioButton,
                bottomText = detailsColumn3,
                price = priceRow3
            )
            ContentDivider()

            // bgColor overrides the card background with the negative color; whiteStockText is the
            // only white text in this object, matching that background.
            BaseProductCardV2(
                null,
                title = "РОТ ФРОНТ Халва 1кг",
                secondaryText = "Кондитерские изделия (Food)",
                artCode = "141",
                bgColor = AppTheme.colors.negative,
                rightControlButton = checkboxButton,
                bottomText = whiteStockText
            )
            ContentDivider()

            // highlightedTitle is a substring of title, and secondaryCode repeats the artCode
            // value; how both are shown is decided inside BaseProductCardV2.
            BaseProductCardV2(
                null,
                title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                secondaryText = "Соки, воды, пиво",
                artCode = "1860",
                highlightedTitle = "COCA",
                secondaryCode = "1860",
                bottomText = stockText6,
            )
        }
    }
}
