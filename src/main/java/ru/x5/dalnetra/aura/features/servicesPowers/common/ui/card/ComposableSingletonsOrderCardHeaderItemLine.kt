/*
 * Holds sample composable lambdas that render OrderCardHeaderItemLine with fixed order numbers and
 * status labels. `lambda-1` is only a text title, which `lambda-2` passes as slot content.
 * `lambda-2` stacks two header lines in a column: one built from strings and one built from that
 * composable title. `lambda-3` puts two complete OrderCardContainer cards, each with a header and
 * a store body row, inside HaloThemeFlowColumnPreview.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsOrderCardHeaderItemLine {
    /**
     * This lambda is passed as the `title` slot of the second header line in `lambda-2`, so a
     * change to it shows up there.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(text = "8200001028")
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This is the string-title form, with label text and color set. The line below uses
            // the same background but a composable title, so the two forms can be compared
            // directly.
            OrderCardHeaderItemLine(
                modifier = Modifier.background(HaloTheme.colors.surfaceContainerLow),
                title = "8200001028",
                labelText = "Ожидается создания заказа",
                labelColor = HaloTheme.colors.ext.color6
            )
            // Overload taking composable content; the remaining two arguments are passed as null explicitly
            OrderCardHeaderItemLine(
                modifier = Modifier.background(HaloTheme.colors.surfaceContainerLow),
                title = `lambda-1`,
                null,
                null
            )
        }
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        HaloThemeFlowColumnPreview {
            // Both cards use identical label color and body row, so the only difference between
            // them is the title length.
            OrderCardContainer(
                headerContent = {
                    OrderCardHeaderItemLine(
                        title = "8200001028",
                        labelText = "Ожидается создания заказа",
                        labelColor = HaloTheme.colors.ext.color3
                    )
                },
                bodyContent = {
                    OrderDetailsCardBodyItem(
                        leadingText = "Магазин",
                        trailingText = "Долгопрудный HN1231"
                    )
                }
            )
            // The 24-digit title shows how the header lays out a long title beside the label.
            OrderCardContainer(
                headerContent = {
                    OrderCardHeaderItemLine(
                        title = "820000102813234142312323",
                        labelText = "Ожидается создания заказа",
                        labelColor = HaloTheme.colors.ext.color3
                    )
                },
                bodyContent = {
                    OrderDetailsCardBodyItem(
                        leadingText = "Магазин",
                        trailingText = "Долгопрудный HN1231"
                    )
                }
            )
        }
    }
}
