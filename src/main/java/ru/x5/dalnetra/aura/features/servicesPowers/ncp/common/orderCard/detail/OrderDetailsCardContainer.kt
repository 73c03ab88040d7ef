/*
 * Builds an order details card by stacking up to four caller-supplied sections vertically inside
 * OrderDetailsCardLayout, with themed 1dp dividers and spacers between them. The header and footer
 * are optional, and the dividers next to them appear only when they are passed, while the products
 * and info sections are always drawn.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * productsContent runs inside the Column, so its receiver is that ColumnScope and it can use
 * column modifiers; the other slots get no scope.
 */
@Composable
fun OrderDetailsCardContainer(
    modifier: Modifier = Modifier,
    headerContent: (@Composable () -> Unit)? = null,
    productsContent: @Composable ColumnScope.() -> Unit,
    infoContent: @Composable () -> Unit,
    footerContent: (@Composable () -> Unit)? = null
) {
    OrderDetailsCardLayout(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = HaloTheme.spacings.m8)
        ) {
            // Without a header, the card starts directly with the products, with no leading
            // divider.
            if (headerContent != null) {
                headerContent()
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8),
                    thickness = 1.dp,
                    color = HaloTheme.colors.surfaceContainerHigh
                )
            }
            productsContent()
            // The divider under the products is drawn even when productsContent emits nothing.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8),
                thickness = 1.dp,
                color = HaloTheme.colors.surfaceContainerHigh
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            infoContent()
            // This gap is added even without a footer, so it becomes bottom space after the info
            // section.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            // The footer divider and its m6 spacer are only added together with the footer itself.
            if (footerContent != null) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8),
                    thickness = 1.dp,
                    color = HaloTheme.colors.surfaceContainerHigh
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
                footerContent()
            }
        }
    }
}
