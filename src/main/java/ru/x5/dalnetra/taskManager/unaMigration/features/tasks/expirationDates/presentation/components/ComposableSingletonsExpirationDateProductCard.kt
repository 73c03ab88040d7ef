/*
 * Holds composable lambdas for the product card as fields of one object, so each lambda is built
 * once and the same instance is reused wherever it is passed. One lambda draws a right chevron
 * icon inside a Box scope. The other lays out a column of sample cards that run
 * ExpirationDateProductCard through both units, both task item states and the optional price,
 * date, promo and marker fields. Both read colors from HaloTheme each time they compose, so they
 * follow whatever theme is in effect. No state is shared between them, and every sample callback
 * is empty.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct

/**
 * Shared composable lambdas of the expiration date product card: the chevron icon and the preview content.
 */
object `ComposableSingletons$ExpirationDateProductCardKt` {
    
    /**
     * Passes the 24-size chevron1Right vector, null and the theme's onSurfaceVariant color to
     * Icon. The color is looked up on each composition rather than stored when the object is
     * initialized, so a theme change reaches the icon. The BoxScope receiver only fixes where the
     * lambda can be supplied; the body uses nothing from the scope.
     */
    internal val `lambda$1859581691`: @Composable BoxScope.() -> Unit = {
        val icon_x24_chevron1Right = HaloIcons.X24.chevron1Right
        val onSurfaceVariant = HaloTheme.colors.onSurfaceVariant
        Icon(icon_x24_chevron1Right, null, onSurfaceVariant)
    }
    
    /**
     * Renders five sample cards, each on the theme surface background with empty callbacks so taps
     * do nothing, and a HorizontalDivider after each of the first four. The first is a
     * ProductUnit.ST item in TO_CHECK with no optional fields. The second is a ProductUnit.KG
     * CHECKED item with priceDef, expirationDate, promo values and the suspicious marker, and the
     * fourth is the same item without the marker, so the two can be compared. The third adds the
     * marker image flag to the ST item, and the fifth sets both flags false. The fifth call passes
     * only product, two callbacks and modifier, so ExpirationDateProductCard must give its other
     * four function parameters defaults.
     */
    internal val `lambda$_1756962275`: @Composable FlowColumnScope.() -> Unit = {
        val product = UiExpirationDateProduct(imageUrl = "", title = "Напиток COCA-COLA газ.ж/б 0.33л", number = "1863", venId = "", categoryName = "Соки, воды, пиво", pritmenn = 999.00f, unit = ProductUnit.ST, price = 99.99f, state = TaskItemState.TO_CHECK)
        val modifier = Modifier.background(HaloTheme.colors.surface)
        val function = {
        }
        val function_1 = {
        }
        val function_2 = {
        }
        val function_3 = {
        }
        val function_4 = {
        }
        val function_5 = {
        }
        ExpirationDateProductCard(product, function, function_1, modifier, function_2, function_3, function_4, function_5)
        HorizontalDivider()
        val product_1 = UiExpirationDateProduct(imageUrl = "", title = "РОТ ФРОНТ Халва 1кг", number = "141", venId = "", categoryName = "Кондитерские изделия (Food)", pritmenn = 999.999f, unit = ProductUnit.KG, price = 10000.99f, priceDef = 12000.99f, expirationDate = LocalDateTime.now(), isHasSuspiciousMarker = true, promoEndDate = 299.99f, promoEndDateMatrix = 199.99f, state = TaskItemState.CHECKED)
        val modifier_1 = Modifier.background(HaloTheme.colors.surface)
        val function_6 = {
        }
        val function_7 = {
        }
        val function_8 = {
        }
        val function_9 = {
        }
        val function_10 = {
        }
        val function_11 = {
        }
        ExpirationDateProductCard(product_1, function_6, function_7, modifier_1, function_8, function_9, function_10, function_11)
        HorizontalDivider()
        val product_2 = UiExpirationDateProduct(imageUrl = "", title = "Напиток COCA-COLA газ.ж/б 0.33л", number = "1863", venId = "", categoryName = "Соки, воды, пиво", pritmenn = 999.00f, unit = ProductUnit.ST, price = 99.99f, isHasSuspiciousMarker = true, isHasSuspiciousMarkerImageVisible = true, state = TaskItemState.CHECKED)
        val modifier_2 = Modifier.background(HaloTheme.colors.surface)
        val function_12 = {
        }
        val function_13 = {
        }
        val function_14 = {
        }
        val function_15 = {
        }
        val function_16 = {
        }
        val function_17 = {
        }
        ExpirationDateProductCard(product_2, function_12, function_13, modifier_2, function_14, function_15, function_16, function_17)
        HorizontalDivider()
        val product_3 = UiExpirationDateProduct(imageUrl = "", title = "РОТ ФРОНТ Халва 1кг", number = "141", venId = "", categoryName = "Кондитерские изделия (Food)", pritmenn = 999.999f, unit = ProductUnit.KG, price = 10000.99f, priceDef = 12000.99f, expirationDate = LocalDateTime.now(), promoEndDate = 299.99f, promoEndDateMatrix = 199.99f, state = TaskItemState.CHECKED)
        val modifier_3 = Modifier.background(HaloTheme.colors.surface)
        val function_18 = {
        }
        val function_19 = {
        }
        val function_20 = {
        }
        val function_21 = {
        }
        val function_22 = {
        }
        val function_23 = {
        }
        ExpirationDateProductCard(product_3, function_18, function_19, modifier_3, function_20, function_21, function_22, function_23)
        HorizontalDivider()
        val product_4 = UiExpirationDateProduct(imageUrl = "", title = "Напиток COCA-COLA газ.ж/б 0.33л", number = "1863", venId = "", categoryName = "Соки, воды, пиво", pritmenn = 999.00f, unit = ProductUnit.ST, price = 99.99f, isHasSuspiciousMarker = false, isHasSuspiciousMarkerImageVisible = false, state = TaskItemState.TO_CHECK)
        val modifier_4 = Modifier.background(HaloTheme.colors.surface)
        val function_24 = {
        }
        val function_25 = {
        }
        ExpirationDateProductCard(product_4, function_24, function_25, modifier_4)
    }
}
