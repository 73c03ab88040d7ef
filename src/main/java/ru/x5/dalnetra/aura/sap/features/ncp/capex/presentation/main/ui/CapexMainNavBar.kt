/*
 * Draws the capex bottom navigation bar with one button per Section, in list order. Each button
 * gets its icon and label from two `when` mappings over the Section subtypes. A button is marked
 * selected when its position equals `selectedSectionIndex`. Clicks report that position back to
 * the caller. A preview at the end renders three sample sections.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main.ui

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__cart
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__catalog
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__my_orders

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomNavigationBar.HaloNavbar
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomNavigationBar.HaloNavbarPathButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentMove
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dragAndDrop2
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.shoppingCart2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section.Cart
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section.Categories
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section.Orders

/**
 * Only positions are passed in and out, so `selectedSectionIndex` and the indices sent to
 * `onSectionClick` refer to positions in `sections`; an index outside the list selects no button.
 */
@Composable
internal fun CapexMainNavBar(
    sections: List<Section>,
    selectedSectionIndex: Int,
    modifier: Modifier = Modifier,
    onSectionClick: (Int) -> Unit,
) {
    HaloNavbar(modifier) {
        sections.forEachIndexed { index, section ->
            val onClick = remember(onSectionClick, index) {
                { onSectionClick(index) }
            }

            HaloNavbarPathButton(
                icon = {
                    BadgedBox(
                        badge = {
                            val badgeText = section.badgeText
                            if (badgeText != null) {
                                // The badge is composed only when `badgeText` is non-null, so a
                                // null value leaves the icon without a badge.
                                Badge(
                                    containerColor = HaloTheme.colors.ext.color3Highest,
                                    contentColor = HaloTheme.colors.onError,
                                ) {
                                    Text(text = badgeText)
                                }
                            }
                        },
                    ) {
                        // The icon has a null content description; the label text under it names
                        // the button.
                        Icon(imageVector = section.icon(), contentDescription = null)
                    }
                },
                selected = selectedSectionIndex == index,
                onClick = onClick,
                modifier = section.modifier,
            ) {
                Text(text = section.label())
            }
        }
    }
}

@Composable
private fun Section.label(): String {
    return when (this) {
        // There is no `else` branch, so adding a new Section subtype means adding a branch here
        // and in `icon()`. When `cartCost` is non-null, Cart shows that cost in place of the cart
        // string.
        Categories -> stringResource(Res.string.features_sap_ncp_capex__catalog)
        is Orders -> stringResource(Res.string.features_sap_ncp_capex__my_orders)
        is Cart -> cartCost ?: stringResource(Res.string.features_sap_ncp_capex__cart)
    }
}

/**
 * Unlike `label()`, this is not composable, because it only picks a fixed vector.
 */
private fun Section.icon(): ImageVector {
    return when (this) {
        Categories -> HaloIcons.X24.dragAndDrop2
        is Orders -> HaloIcons.X24.documentMove
        is Cart -> HaloIcons.X24.shoppingCart2
    }
}

@Composable
private fun Preview() {
    // With index 1, Orders is selected. The Cart label shows "481 755,14 ₽" because `cartCost` is
    // set.
    CapexMainNavBar(
        sections = listOf(
            Categories,
            Orders(isCoordination = true),
            Cart(cartCost = "481 755,14 ₽", productsCount = 2),
        ),
        selectedSectionIndex = 1,
        onSectionClick = remember { {} },
    )
}
