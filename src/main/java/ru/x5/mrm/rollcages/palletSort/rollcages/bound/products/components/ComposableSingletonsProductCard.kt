/*
 * Supplies a preview lambda that stacks two product cards vertically so their two stock states can
 * be compared. Each card fills the available width and receives an empty lambda as its third
 * argument.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model.UiProduct

/**
 * Превью: две карточки продуктов в колонке.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$ProductCardKt` {
    internal val `lambda$898755889`: @Composable () -> Unit = {
        Column {
            // Both products share category, unit, a null image URL and stock 26, so besides id,
            // name and code the cards differ only in hasStock, false here.
            val product =
                UiProduct(
                    id = "0",
                    name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                    code = "3014579",
                    category = "Соки, воды",
                    imageUrl = null,
                    unit = ProductUnit.ST,
                    stock = 26f,
                    hasStock = false
                )
            ProductCard(product, Modifier.fillMaxWidth(), {})
            val product2 =
                UiProduct(
                    id = "1",
                    name = "Напиток COCA-COLA газ. алюм.  0.33л",
                    code = "1860",
                    category = "Соки, воды",
                    imageUrl = null,
                    unit = ProductUnit.ST,
                    stock = 26f,
                    hasStock = true
                )
            // The second card shows the hasStock true case.
            ProductCard(product2, Modifier.fillMaxWidth(), {})
        }
    }
}
