/*
 * Supplies fixed sample content for LegacyBaseProductCardV2 and lays out a run of sample cards
 * with it. Each slot value is a composable lambda with a BoxScope receiver, matching the card slot
 * it is passed to: the leading, trailing, trailing-sub or bottom element. The trash-icon lambdas
 * are the exception; they have no receiver and feed HaloIconButton's icon parameter. Many values
 * share identical bodies under different names, and each is passed exactly once, either to one
 * card in flowColumnPreview or, for the trash icons, to one delete button. Nothing holds state:
 * toggles are hard-coded as checked and every click handler is empty, so the samples never change
 * when tapped.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.alcohol
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.priceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.markDatamatrix
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

/**
 * Slot contents for LegacyBaseProductCardV2 and a column of sample cards built from them.
 */
internal object LegacyBaseProductCardV2Samples {
    /**
     * A 24 dp square badge with HaloTheme's xSmall shape, holding a centered datamatrix icon; it
     * is the leading element of the first card. Clip runs before background, so the ext.color3
     * fill takes the clipped shape. Swapping those two modifiers would paint an unclipped square
     * fill.
     */
    val datamatrixBadge: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(HaloTheme.shapes.xSmall)
                .background(HaloTheme.colors.ext.color3),
        ) {
            // Modifier.align here resolves against the inner Box's own BoxScope, not the slot's
            // receiver, so the icon is centered inside the 24 dp badge.
            Icon(
                imageVector = HaloIcons.X24.markDatamatrix,
                modifier = Modifier.align(Alignment.Center),
                tint = HaloTheme.colors.onSurface,
            )
        }
    }

    /**
     * Always shows the selected state: checked is fixed to true, and the empty onClick means
     * tapping never changes it. This is the trailing element of the first card.
     */
    val radioButton: @Composable BoxScope.() -> Unit = {
        HaloRadioButton(
            checked = true,
            onClick = {},
        )
    }

    /**
     * Stacks three lines of bodySmall text in onSurfaceVariant, aligned to the top and start; it
     * is the first card's trailing sub-element. The strings are fixed sample text, not computed
     * from any card data.
     */
    val countInfo: @Composable BoxScope.() -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = "1564.0 шт",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            Text(
                text = "16 партий",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            Text(
                text = "4 вложния",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }

    /**
     * A bottom-element row for the first card, vertically centered: a price-tag icon, an 8 dp gap,
     * the title in primary color, then a chevron-down icon. The chevron follows the text with no
     * gap.
     */
    val shelfRow: @Composable BoxScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = HaloIcons.X16.priceTag,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Полочный",
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.primary,
            )
            Icon(
                imageVector = HaloIcons.X16.chevron1Down,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }

    /**
     * Has no receiver, unlike the slot lambdas, because it is given to HaloIconButton's icon
     * parameter rather than to a card slot.
     */
    val trashIcon: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.trashBin,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }

    /**
     * A delete-style trailing element that wraps trashIcon in HaloIconButton. Its onClick is
     * empty, so pressing it does nothing. It is passed to the third card, which is disabled.
     */
    val deleteButton: @Composable BoxScope.() -> Unit = {
        HaloIconButton(
            onClick = {},
            icon = trashIcon,
        )
    }

    /**
     * Same vector and tint as trashIcon; it exists only as the icon of deleteButtonAlt.
     */
    val trashIconAlt: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.trashBin,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }

    /**
     * The trailing element of the fourth card, which pairs it with priceText as its sub-element
     * and is disabled.
     */
    val deleteButtonAlt: @Composable BoxScope.() -> Unit = {
        HaloIconButton(
            onClick = {},
            icon = trashIconAlt,
        )
    }

    /**
     * Price text in onPrimary, whereas priceTextOnSurface and priceTextOnSurface2 use
     * onSurfaceVariant. It is the fourth card's sub-element.
     */
    val priceText: @Composable BoxScope.() -> Unit = {
        Text(
            text = "1564.0",
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onPrimary,
        )
    }

    /**
     * The icon for deleteButtonSecondary, with the same vector and tint as trashIcon.
     */
    val trashIconSecondary: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.trashBin,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }

    /**
     * The trailing element of the fifth card, which is disabled and also shows a category and
     * countInfoAlt.
     */
    val deleteButtonSecondary: @Composable BoxScope.() -> Unit = {
        HaloIconButton(
            onClick = {},
            icon = trashIconSecondary,
        )
    }

    /**
     * The same three-line column as countInfo, passed to the fifth card.
     */
    val countInfoAlt: @Composable BoxScope.() -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = "1564.0 шт",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            Text(
                text = "16 партий",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            Text(
                text = "4 вложния",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }

    /**
     * The sub-element of the sixth card, which is disabled and has a category. It has the same
     * text, style and color as priceText.
     */
    val priceTextAlt: @Composable BoxScope.() -> Unit = {
        Text(
            text = "1564.0",
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onPrimary,
        )
    }

    /**
     * The sub-element of the seventh card. Compared with the sixth card's setup, that card is
     * enabled and has no category.
     */
    val priceTextAlt2: @Composable BoxScope.() -> Unit = {
        Text(
            text = "1564.0",
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onPrimary,
        )
    }

    /**
     * The sub-element of the ninth card, which is enabled and shows a category.
     */
    val priceTextAlt3: @Composable BoxScope.() -> Unit = {
        Text(
            text = "1564.0",
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onPrimary,
        )
    }

    /**
     * The same row as shelfRow; it is the only optional slot the tenth card fills.
     */
    val shelfRowAlt: @Composable BoxScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = HaloIcons.X16.priceTag,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Полочный",
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.primary,
            )
            Icon(
                imageVector = HaloIcons.X16.chevron1Down,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }

    /**
     * The same badge as datamatrixBadge, used as the leading element of the eleventh card. That
     * card is the only sample that sets onClick and onSecondaryClick.
     */
    val datamatrixBadgeAlt: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(HaloTheme.shapes.xSmall)
                .background(HaloTheme.colors.ext.color3),
        ) {
            Icon(
                imageVector = HaloIcons.X24.markDatamatrix,
                modifier = Modifier.align(Alignment.Center),
                tint = HaloTheme.colors.onSurface,
            )
        }
    }

    /**
     * The sub-element of the eleventh card, with the same three lines as countInfo.
     */
    val countInfoAlt2: @Composable BoxScope.() -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = "1564.0 шт",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            Text(
                text = "16 партий",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            Text(
                text = "4 вложния",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }

    /**
     * Differs from the datamatrix badges: it is clipped to CircleShape with a secondary fill, and
     * its centered icon is tinted onPrimary. It is the leading element of the twelfth card.
     */
    val alcoholBadge: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(HaloTheme.colors.secondary),
        ) {
            Icon(
                imageVector = HaloIcons.X16.alcohol,
                modifier = Modifier.align(Alignment.Center),
                tint = HaloTheme.colors.onPrimary,
            )
        }
    }

    /**
     * The icon for deleteButtonAlt2, with the same vector and tint as the other trash icons.
     */
    val trashIconAlt2: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.trashBin,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }

    /**
     * The twelfth card's trailing element. That card fills all four slots, as the first card does.
     */
    val deleteButtonAlt2: @Composable BoxScope.() -> Unit = {
        HaloIconButton(
            onClick = {},
            icon = trashIconAlt2,
        )
    }

    /**
     * Unlike the onPrimary price texts, this one carries the unit suffix and uses
     * onSurfaceVariant; it is the twelfth card's sub-element.
     */
    val priceTextOnSurface: @Composable BoxScope.() -> Unit = {
        Text(
            text = "1564.0 шт",
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onSurfaceVariant,
        )
    }

    /**
     * The bottom element of the twelfth card, laid out identically to shelfRow.
     */
    val shelfRowAlt2: @Composable BoxScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = HaloIcons.X16.priceTag,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Полочный",
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.primary,
            )
            Icon(
                imageVector = HaloIcons.X16.chevron1Down,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }

    /**
     * A radio button fixed in the checked state with a no-op click; it is the trailing element of
     * the thirteenth card.
     */
    val radioButtonAlt: @Composable BoxScope.() -> Unit = {
        HaloRadioButton(
            checked = true,
            onClick = {},
        )
    }

    /**
     * The sub-element of the thirteenth card, with the same three lines as countInfo.
     */
    val countInfoAlt3: @Composable BoxScope.() -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = "1564.0 шт",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            Text(
                text = "16 партий",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            Text(
                text = "4 вложния",
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }

    /**
     * The bottom element of the thirteenth card, which therefore fills every slot except the
     * leading one.
     */
    val shelfRowAlt3: @Composable BoxScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = HaloIcons.X16.priceTag,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Полочный",
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.primary,
            )
            Icon(
                imageVector = HaloIcons.X16.chevron1Down,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }

    /**
     * Only checked is passed, and this call supplies no change callback, so the box stays checked.
     * It is the trailing element of the fourteenth card, the only card whose cardColor is set,
     * here to the theme's error color.
     */
    val checkbox: @Composable BoxScope.() -> Unit = {
        HaloCheckbox(
            checked = true,
        )
    }

    /**
     * The sub-element of the fourteenth card, in onPrimary like the other plain price texts.
     */
    val priceTextAlt4: @Composable BoxScope.() -> Unit = {
        Text(
            text = "1564.0",
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onPrimary,
        )
    }

    /**
     * The same number as the other price texts but in onSurfaceVariant. It is the sub-element of
     * the last card, the only one given cardBackgroundText and cardBackgroundSubText.
     */
    val priceTextOnSurface2: @Composable BoxScope.() -> Unit = {
        Text(
            text = "1564.0",
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onSurfaceVariant,
        )
    }

    /**
     * Emits fifteen LegacyBaseProductCardV2 calls into the caller's FlowColumn. A
     * LegacyContentDivider precedes every card from the third on, giving thirteen dividers, so the
     * first two cards sit directly next to each other. Each call passes null as its first
     * positional argument. Cards two through six set enabled = false, and the others leave enabled
     * at its default. The first card's label and category repeat a phrase several times, so its
     * strings are much longer than the rest. Any slot or option a call omits falls back to
     * LegacyBaseProductCardV2's default parameter value.
     */
    val flowColumnPreview: @Composable FlowColumnScope.() -> Unit = {
        LegacyBaseProductCardV2(
            null,
            label = "РОТ ФРОНТ Халва 1кгРОТ ФРОНТ Халва 1кгРОТ ФРОНТ Халва 1кг",
            category = "CategoryCategoryCategoryCategoryCategoryCategoryCategoryCategoryCategory",
            id = "1234567890",
            leadingElement = datamatrixBadge,
            trailingElement = radioButton,
            trailingSubElement = countInfo,
            bottomElement = shelfRow,
        )
        LegacyBaseProductCardV2(
            null,
            label = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            category = null,
            id = "1860",
            enabled = false,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            category = null,
            id = "1860",
            enabled = false,
            trailingElement = deleteButton,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            category = null,
            id = "1860",
            enabled = false,
            trailingElement = deleteButtonAlt,
            trailingSubElement = priceText,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            category = "Соки, воды, пиво",
            id = "1860",
            enabled = false,
            trailingElement = deleteButtonSecondary,
            trailingSubElement = countInfoAlt,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            category = "Соки, воды, пиво",
            id = "1860",
            enabled = false,
            trailingSubElement = priceTextAlt,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            category = null,
            id = "1860",
            trailingSubElement = priceTextAlt2,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            category = null,
            id = "1860",
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            category = "Соки, воды, пиво",
            id = "1860",
            trailingSubElement = priceTextAlt3,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            category = null,
            id = "1860",
            bottomElement = shelfRowAlt,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "FER.ROCHER Конф.хрус.из мол.шок.300г",
            category = null,
            id = "80219",
            onClick = {},
            onSecondaryClick = {},
            leadingElement = datamatrixBadgeAlt,
            trailingSubElement = countInfoAlt2,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            category = "Соки, воды, пиво",
            id = "1860",
            leadingElement = alcoholBadge,
            trailingElement = deleteButtonAlt2,
            trailingSubElement = priceTextOnSurface,
            bottomElement = shelfRowAlt2,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "РОТ ФРОНТ Халва 1кг",
            category = null,
            id = "141",
            trailingElement = radioButtonAlt,
            trailingSubElement = countInfoAlt3,
            bottomElement = shelfRowAlt3,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "РОТ ФРОНТ Халва 1кг",
            category = "Кондитерские изделия (Food)",
            id = "141",
            cardColor = HaloTheme.colors.error,
            trailingElement = checkbox,
            trailingSubElement = priceTextAlt4,
        )
        LegacyContentDivider()
        LegacyBaseProductCardV2(
            null,
            label = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            category = "Соки, воды, пиво",
            id = "1860",
            cardBackgroundText = "COCA",
            cardBackgroundSubText = "1860",
            trailingSubElement = priceTextOnSurface2,
        )
    }
}
