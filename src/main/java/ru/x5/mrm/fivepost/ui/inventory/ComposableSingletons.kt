/*
 * Holds composable lambdas for the inventory screen as fields of nested objects, so each lambda is
 * created once and the same instance can be passed as a slot wherever the screen needs a back
 * arrow, a scan-barcode icon or the all-parcels-scanned notice. The two icon lambdas draw theme
 * icons tinted from theme colors. The list-item lambda only calls AllParcelsScanned, while the
 * column lambda lays out the notice itself.
 */
package ru.x5.mrm.fivepost.ui.inventory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.fivepost.ui.component.FivePostDivider
import ru.x5.mrm.resources.R

@Suppress("ktlint")
internal object ComposableSingletons {

    object FivePostInventoryScreenKt {

        internal val backArrowIcon: @Composable () -> Unit = {
            AppTheme.icons.x24.arrowBack.Icon(
                tint = AppTheme.colors.iconPrimary
            )
        }

        internal val scanBarcodeIcon: @Composable () -> Unit = {
            AppTheme.icons.x24.scanBarcodeRay.Icon(
                tint = AppTheme.colors.positive
            )
        }

        /**
         * The LazyItemScope receiver lets this lambda be passed directly as the content of a lazy
         * list item.
         */
        internal val allParcelsScannedItem: @Composable LazyItemScope.() -> Unit = {
            AllParcelsScanned()
        }

        internal val allParcelsScannedColumn: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner column fills the width and centers the icon and text inside its
                // padding. The divider is placed in the outer column, so it is not inset by that
                // padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens.offset.dp24),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppTheme.icons.x24.checkOutlined.Icon(
                        tint = AppTheme.colors.positive
                    )

                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))

                    Text(
                        text = stringResource(R.string.five_post_inventory_all_parcels_scanned),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary
                    )
                }

                FivePostDivider()
            }
        }
    }
}
