package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.UiPriceTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Preview of three card states: checked with price and template, unchecked with both of them null,
 * and unchecked with a different product name.
 */
@Preview
@Composable
private fun PrintPriceTagCardPreview() {
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start
        ) {

            // Checked card with price and template filled in. The three callbacks do nothing in
            // the preview.
            PrintPriceTagCard(
                UiPriceTag(
                    id = "id",
                    name = "Вода СВЯТОЙ ИСТОЧНИК б/г  0,33л",
                    articul = "PLU 32529",
                    icon = "",
                    fields = "",
                    price = "А4",
                    template = "Термо",
                    isChecked = true
                ),
                {}, {}, {})

            // Price and template are null here, so the card's layout without those values is
            // shown.
            PrintPriceTagCard(
                UiPriceTag(
                    id = "id",
                    name = "Вода СВЯТОЙ ИСТОЧНИК б/г  0,33л",
                    articul = "PLU 32529",
                    icon = "",
                    fields = "",
                    price = null,
                    template = null,
                    isChecked = false
                ),
                {}, {}, {})

            // Same fields as the first card, but unchecked and with another name, so the two
            // selection looks can be compared.
            PrintPriceTagCard(
                UiPriceTag(
                    id = "id",
                    name = "Чипсы Pringles Original",
                    articul = "PLU 32529",
                    icon = "",
                    fields = "",
                    price = "А4",
                    template = "Термо",
                    isChecked = false
                ),
                {}, {}, {})
        }
    }
}
