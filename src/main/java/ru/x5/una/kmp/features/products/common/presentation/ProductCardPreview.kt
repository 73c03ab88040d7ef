package ru.x5.una.kmp.features.products.common.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.una.kmp.ui.components.button.UnaBasicTinyButton
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Close
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

/**
 * Preview only, so it is private and never called from code. Each card below switches on a
 * different set of optional slots so they can be compared in one column.
 */
@Preview
@Composable
private fun productCardsPreview() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(UnaTheme.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
        horizontalAlignment = Alignment.Start,
    ) {
        // Baseline card with only name and code, to compare the slotted variants against.
        ProductCard(
            null,
            productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            productDescription = null,
            productCode = "1860",
        )

        ProductCard(
            null,
            productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            productDescription = null,
            productCode = "1860",
            adaptivePanel = dateLambda,
        )

        // Description and three slots at once, to check that they lay out together without
        // overlapping.
        ProductCard(
            null,
            productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            productDescription = "Соки, воды, пиво",
            productCode = "1860",
            exciseLambda = closeLambda,
            quantityLambda = countLambda,
            buttonLambda = writeOffLambda,
        )

        // Divider turned off while a slot is still filled.
        ProductCard(
            null,
            productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            productDescription = null,
            productCode = "1860",
            showDivider = false,
            exciseLambda = closeIconLambda
        )

        // The background is transparent, so the column's surface shows through, and the packed
        // text uses the attention colour instead of the default.
        ProductCardPhotoRight(
            "",
            productName = "МЯСН.РЯД Буженина запеч.из свин.250г",
            productDescription = null,
            productCode = "0000",
            backgroundColor = UnaTheme.colors.transparent,
            showDivider = false,
            packedTextColor = UnaTheme.colors.attention,
            packedTextLambda = remainderLambda
        )
    }
}

/**
 * The slots have a BoxScope receiver, so their content is placed inside a box that the card
 * supplies.
 */
private val countLambda: @Composable (BoxScope.() -> Unit) = {
    Text(
        text = "12 шт",
        style = UnaTheme.typography.labelSmall,
        color = UnaTheme.colors.contentSecondary,
    )
}

private val closeLambda: @Composable (BoxScope.() -> Unit) = {
    Icon(
        icon = UnaIcons.x24.Close,
        tint = UnaTheme.colors.contentSecondary,
    )
}

/**
 * onClick does nothing because this only renders in the preview. fillMaxWidth fills the slot's
 * box, not the whole card.
 */
private val writeOffLambda: @Composable (BoxScope.() -> Unit) = {
    UnaBasicTinyButton(
        text = AnnotatedString("Списать товар"),
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
    )
}

private val dateLambda: @Composable (BoxScope.() -> Unit) = {
    Text(
        text = "29.10.2024 10:12",
        style = UnaTheme.typography.bodyMedium,
        color = UnaTheme.colors.contentSecondary,
    )
}

private val closeIconLambda: @Composable (BoxScope.() -> Unit) = {
    Icon(
        icon = UnaIcons.x24.Close,
        tint = UnaTheme.colors.contentSecondary,
    )
}

private val remainderLambda: @Composable (BoxScope.() -> Unit) = {
    Text(
        text = "ост 100 шт",
        style = UnaTheme.typography.textLineMedium,
        color = UnaTheme.colors.contentSecondary,
    )
}
