/*
 * Holds two composable lambdas kept as fields of one object, so each is built once and can be
 * reused by reference. The first draws a right-pointing chevron icon inside a box scope. The
 * second lays out five product cards one under another, separated by dividers. Every card callback
 * is an empty lambda, so the cards only show how each combination of fields looks.
 */
package ru.x5.mrm.expirationDate.ui.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.expirationDate.domain.TaskItemState

/**
 * Has no state beyond the two lambda fields, which are set when the object is first accessed and
 * never reassigned.
 */
object `ComposableSingletons$ExpirationDateProductCardKt` {
    /**
     * Draws the 24-size chevronRight icon tinted with iconAdditional; as a BoxScope receiver it
     * can only be invoked inside a Box content block.
     */
    internal val `lambda$1052731088`: @Composable BoxScope.() -> Unit = {
        AppTheme.icons.x24.chevronRight.Icon(tint = AppTheme.colors.iconAdditional)
    }

    // Sample cards for the product card in its different states
    internal val `lambda$-1454017727`: @Composable () -> Unit = {
        Box {
            // The column uses background5 and each card uses surface, so the cards stand out
            // against the column background.
            Column(
                modifier = Modifier.background(AppTheme.colors.background5)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top
            ) {
                // The first eight positional arguments follow UiExpirationDateProduct's parameter
                // order; this sample relies on defaults for every named field except
                // visibleStatus.
                val product = UiExpirationDateProduct(
                    "",
                    "Напиток COCA-COLA газ.ж/б 0.33л",
                    "1863",
                    "",
                    "Соки, воды, пиво",
                    999f,
                    ProductUnit.ST,
                    99.99f,
                    visibleStatus = TaskItemState.TO_CHECK
                )

                // All six lambda arguments are no-ops, so taps on this card do nothing.
                ExpirationDateProductCard(
                    product,
                    {},
                    {},
                    Modifier.background(AppTheme.colors.surface),
                    {},
                    {},
                    {},
                    {}
                )
                // The divider is placed between cards and not after the last one.
                ContentDivider()

                // LocalDateTime.now() is called again each time this lambda recomposes, so
                // getteredAt changes between compositions.
                val product2 = UiExpirationDateProduct(
                    "",
                    "РОТ ФРОНТ Халва 1кг",
                    "141",
                    "",
                    "Кондитерские изделия (Food)",
                    999.999f,
                    ProductUnit.KG,
                    10000.99f,
                    price = 12000.99f,
                    getteredAt = LocalDateTime.now(),
                    defaultEnabled = true,
                    getteredPrice = 299.99f,
                    secondPrice = 199.99f,
                    visibleStatus = TaskItemState.CHECKED
                )

                ExpirationDateProductCard(
                    product2,
                    {},
                    {},
                    Modifier.background(AppTheme.colors.surface),
                    {},
                    {},
                    {},
                    {}
                )

                ContentDivider()

                // Same base data as the first card, but with defaultEnabled and checkComment set
                // and status CHECKED, so the two cards differ only in these flags.
                val product3 = UiExpirationDateProduct(
                    "",
                    "Напиток COCA-COLA газ.ж/б 0.33л",
                    "1863",
                    "",
                    "Соки, воды, пиво",
                    999f,
                    ProductUnit.ST,
                    99.99f,
                    defaultEnabled = true,
                    checkComment = true,
                    visibleStatus = TaskItemState.CHECKED
                )

                ExpirationDateProductCard(
                    product3,
                    {},
                    {},
                    Modifier.background(AppTheme.colors.surface),
                    {},
                    {},
                    {},
                    {}
                )

                ContentDivider()
                // Matches the second card except that defaultEnabled is left at its default, so
                // comparing the two shows what that flag changes.
                val product4 = UiExpirationDateProduct(
                    "",
                    "РОТ ФРОНТ Халва 1кг",
                    "141",
                    "",
                    "Кондитерские изделия (Food)",
                    999.999f,
                    ProductUnit.KG,
                    10000.99f,
                    price = 12000.99f,
                    getteredAt = LocalDateTime.now(),
                    getteredPrice = 299.99f,
                    secondPrice = 199.99f,
                    visibleStatus = TaskItemState.CHECKED
                )

                ExpirationDateProductCard(
                    product4,
                    {},
                    {},
                    Modifier.background(AppTheme.colors.surface),
                    {},
                    {},
                    {},
                    {}
                )

                ContentDivider()

                // Sets defaultEnabled and checkComment to false explicitly with status TO_CHECK.
                val product5 = UiExpirationDateProduct(
                    "",
                    "Напиток COCA-COLA газ.ж/б 0.33л",
                    "1863",
                    "",
                    "Соки, воды, пиво",
                    999f,
                    ProductUnit.ST,
                    99.99f,
                    defaultEnabled = false,
                    checkComment = false,
                    visibleStatus = TaskItemState.TO_CHECK
                )

                // Only four arguments are passed, so Kotlin fills the remaining callback
                // parameters with the defaults declared by ExpirationDateProductCard.
                ExpirationDateProductCard(
                    product5,
                    {},
                    {},
                    Modifier.background(AppTheme.colors.surface)
                )

            }
        }
    }
}
