/*
 * Renders a full-width column on the theme's background5 colour holding three ItemStatistics rows
 * built from fixed UiItemStatistics values, with a ContentDivider between neighbouring rows. The
 * rows share one PLU and one pair of prices and differ only in print status and name length, so
 * the variants can be compared side by side.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

@Composable
fun ItemStatisticsSamples() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
            // The first row uses TO_PRINT, and its trailing lambda is empty, so whatever
            // ItemStatistics invokes through it has no effect here.
            ItemStatistics(
                UiItemStatistics(
                    plu = "808088",
                    pluName = "Вода БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                    price = 15.5f,
                    wrongPrice = 10.4f,
                    status = UiPrintStatus.TO_PRINT,
                    photoFullSize = "",
                    thumbnail = ""
                ),
            ) { }

            // Dividers sit only between rows, so none follows the last one.
            ContentDivider()
            // This row has the same values as the first except for its PRINTED status.
            ItemStatistics(
                UiItemStatistics(
                    plu = "808088",
                    pluName = "Вода БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                    price = 15.5f,
                    wrongPrice = 10.4f,
                    status = UiPrintStatus.PRINTED,
                    photoFullSize = "",
                    thumbnail = "",
                ),
            ) { }

            ContentDivider()
            // The name here is the same text written twice, making it longer than in the other
            // rows while the PRINTED status stays the same.
            ItemStatistics(
                UiItemStatistics(
                    plu = "808088",
                    pluName = "Вода БОРЖ.ФЛ.В.д.зем/э.ар.0.33л Вода БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                    price = 15.5f,
                    wrongPrice = 10.4f,
                    status = UiPrintStatus.PRINTED,
                    photoFullSize = "",
                    thumbnail = "",
                ),
            ) { }
        }
}
