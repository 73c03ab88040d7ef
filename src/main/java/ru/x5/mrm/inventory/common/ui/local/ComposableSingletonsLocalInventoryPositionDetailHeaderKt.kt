/*
 * Builds one composable lambda that stacks five LocalInventoryPositionDetailHeader samples in a
 * Column, using the theme's background colour and dp16 spacing. Each sample gets a fixed
 * UiLocalInventoryPositionHeaderData, a surface-coloured modifier and empty lambdas for its
 * callbacks. The samples differ only in the header data and, in the last one, in the final
 * argument.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit

/**
 * As an object property, the lambda is created once and every reference to it gets that same
 * instance.
 */
object `ComposableSingletons$LocalInventoryPositionDetailHeaderKt` {

   // Sample headers with different units, quantities and barcode lists
   internal val `lambda$-384958616`: @Composable () -> Unit = {
      Column(
         Modifier.background(AppTheme.colors.background5),
         Arrangement.spacedBy(AppTheme.dimens.offset.dp16),
         Alignment.Start
      ) {
         // In this sample both nullable fields are null and the barcode list is empty, so the
         // header has no numeric value and no barcodes.
         LocalInventoryPositionDetailHeader(
            UiLocalInventoryPositionHeaderData(
               "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
               "112415",
               ProductUnit.ST,
               null,
               null,
               emptyList(),
               false
            ),
            {},
            {},
            Modifier.background(AppTheme.colors.surface),
            {}
         )
         // This is the only KG sample; it pairs the fractional value 999.999f with a single short
         // barcode.
         LocalInventoryPositionDetailHeader(
            UiLocalInventoryPositionHeaderData(
               "Виноград красный Ред Глоб 1кг",
               "133",
               ProductUnit.KG,
               null,
               999.999f,
               listOf("2500036"),
               false
            ),
            {},
            {},
            Modifier.background(AppTheme.colors.surface),
            {}
         )
         // Two barcodes, with the longer one second, and the whole-number value 999.0f.
         LocalInventoryPositionDetailHeader(
            UiLocalInventoryPositionHeaderData(
               "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
               "112415",
               ProductUnit.ST,
               null,
               999.0f,
               listOf("2500036", "90877462435000"),
               false
            ),
            {},
            {},
            Modifier.background(AppTheme.colors.surface),
            {}
         )
         // Same as the previous sample except that a 20-digit barcode comes first, so list order
         // is what varies here.
         LocalInventoryPositionDetailHeader(
            UiLocalInventoryPositionHeaderData(
               "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
               "112415",
               ProductUnit.ST,
               null,
               999.0f,
               listOf("90877462435000000123", "2500036"),
               false
            ),
            {},
            {},
            Modifier.background(AppTheme.colors.surface),
            {}
         )
         // The data matches the previous sample; only the last argument is null instead of an
         // empty lambda.
         LocalInventoryPositionDetailHeader(
            UiLocalInventoryPositionHeaderData(
               "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
               "112415",
               ProductUnit.ST,
               null,
               999.0f,
               listOf("90877462435000000123", "2500036"),
               false
            ),
            {},
            {},
            Modifier.background(AppTheme.colors.surface),
            null
         )
      }
   }
}
