/*
 * Holds fixed composable lambdas that lay out sample products in MarkdownDetailQuantityBox, one
 * column per product family: piece goods, weight goods, and alcohol. Each content lambda wraps a
 * Column with the same background, vertical padding and spacing, then stacks a header Text
 * followed by one or more boxes. Within a group, an add-mode box with an empty starting amount is
 * paired with an edit-mode box holding a large amount, so every product variant can be seen in
 * both states. All callbacks are no-op lambdas, and none of the sample data depends on outside
 * state, so the lambdas can be invoked in any order.
 */
package ru.x5.mrm.markdown.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.util.UUID

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownDetailProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct

/**
 * Exposes its lambdas as internal vals, so each is created once, when the object is first
 * accessed, and the same instance is handed to every caller. Nothing here is mutable, so sharing
 * the instances across compositions carries no state between them. The numeric suffixes in the
 * names carry no meaning the code relies on; each val is found by its name alone.
 */
object ComposableSingletonsMarkdownDetailQuantityBox {
    /**
     * Renders nothing. It is an empty content block with a BoxScope receiver, so it fits any slot
     * typed as BoxScope content that should produce no UI.
     */
    internal val lambda788988509: @Composable BoxScope.() -> Unit = {}
    
    /**
     * Identical to the previous val: an empty BoxScope content block that produces no UI. It is a
     * separate instance, so it is not the same reference as the one above.
     */
    internal val lambda327182324: @Composable BoxScope.() -> Unit = {}

    /**
     * Builds the piece-goods column, with three groups for plain, mandatorily marked, and
     * optionally marked items. The background colour, the vertical padding, the dp8 gap between
     * children and the start alignment are all read from AppTheme, so theme changes restyle the
     * sample without edits here. Every MarkdownDetailQuantityBox builds its product inline with
     * UUID.randomUUID(), so a fresh id is produced each time this body recomposes; nothing in the
     * shown code keys on that id.
     */
    internal val lambda957273250: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background5)
                .padding(vertical = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start
        ) {
            // Plain piece product. The add box starts at an Int quantity of 0 with isAddMode =
            // true, and the edit box at 999 with isAddMode left to its declared default. Only
            // onQuantityChange is supplied here. Wrapping the no-op in remember keeps the same
            // lambda instance across recompositions, so the callback argument does not change
            // between passes. The header carries its own horizontal side padding, because the
            // Column pads only vertically.
            Text(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                text = "Штучный товар",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body1Medium
            )

            // добавление
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiPieceProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "Напиток COCA-COLA газ.ж/б 0.33л",
                        code = "1863",
                        image = null,
                        categoryName = "Соки, воды, пиво",
                        currentStock = 12F,
                        value = 321F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 44.99F,
                        purchasePrice2 = 44.99F,
                        prePurchasePrice1 = 33.74F,
                        prePurchasePrice2 = 33.74F,
                        lastPurchaseDate = null,
                    ),
                    quantity = 0,
                ),
                isAddMode = true,
                onQuantityChange = remember { { _ -> } }
            )

            // редактирование
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiPieceProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "Напиток COCA-COLA газ.ж/б 0.33л",
                        code = "1863",
                        image = null,
                        categoryName = "Соки, воды, пиво",
                        currentStock = 12F,
                        value = 321F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 44.99F,
                        purchasePrice2 = 44.99F,
                        prePurchasePrice1 = 33.74F,
                        prePurchasePrice2 = 33.74F,
                        lastPurchaseDate = null,
                    ),
                    quantity = 999,
                ),
                onQuantityChange = remember { { _ -> } }
            )

            // Marked piece product where marking is mandatory, which the data expresses as
            // canBlock = true on UiPieceWithCisProduct. This variant receives onCisClick and
            // onNeedCallMarkingCheckClick instead of onQuantityChange, so the quantity callback
            // falls back to whatever default MarkdownDetailQuantityBox declares. As in the plain
            // group, the add box uses quantity 0 with isAddMode = true, and the edit box uses 999.
            Text(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                text = "Штучный маркированный товар (маркировка обязательна)",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body1Medium
            )

            // добавление
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiPieceWithCisProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "РОСТАГРОЭКСПОРТ Сырок Б.Ю.АЛЕК.тв.5% 50г",
                        code = "3371380",
                        image = null,
                        categoryName =  "Молочная гастрономия",
                        currentStock = 10F,
                        value = 40F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 100F,
                        purchasePrice2 = 79.99F,
                        prePurchasePrice1 = 50F,
                        prePurchasePrice2 = 50F,
                        lastPurchaseDate = null,
                    ),
                    quantity = 0,
                    canBlock = true,
                ),
                isAddMode = true,
                onCisClick = remember { { } },
                onNeedCallMarkingCheckClick = remember { { } }
            )

            // редактирование
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiPieceWithCisProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "РОСТАГРОЭКСПОРТ Сырок Б.Ю.АЛЕК.тв.5% 50г",
                        code = "3371380",
                        image = null,
                        categoryName =  "Молочная гастрономия",
                        currentStock = 10F,
                        value = 40F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 100F,
                        purchasePrice2 = 79.99F,
                        prePurchasePrice1 = 50F,
                        prePurchasePrice2 = 50F,
                        lastPurchaseDate = null,
                    ),
                    quantity = 999,
                    canBlock = true,
                ),
                onCisClick = remember { { } },
                onNeedCallMarkingCheckClick = remember { { } },
            )

            // Marked piece product where marking is optional. The product data and callbacks match
            // the mandatory group exactly, and only canBlock differs (false instead of true). Any
            // visual difference between the two groups therefore comes from that single flag. The
            // same add/edit pairing applies: quantity 0 with isAddMode = true, then 999 with the
            // default mode.
            Text(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                text = "Штучный маркированный товар (маркировка необязательна)",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body1Medium
            )

            // добавление
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiPieceWithCisProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "РОСТАГРОЭКСПОРТ Сырок Б.Ю.АЛЕК.тв.5% 50г",
                        code = "3371380",
                        image = null,
                        categoryName =  "Молочная гастрономия",
                        currentStock = 10F,
                        value = 40F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 100F,
                        purchasePrice2 = 79.99F,
                        prePurchasePrice1 = 50F,
                        prePurchasePrice2 = 50F,
                        lastPurchaseDate = null,
                    ),
                    quantity = 0,
                    canBlock = false,
                ),
                isAddMode = true,
                onCisClick = remember { { } },
                onNeedCallMarkingCheckClick = remember { { } }
            )

            // редактирование
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiPieceWithCisProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "РОСТАГРОЭКСПОРТ Сырок Б.Ю.АЛЕК.тв.5% 50г",
                        code = "3371380",
                        image = null,
                        categoryName =  "Молочная гастрономия",
                        currentStock = 10F,
                        value = 40F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 100F,
                        purchasePrice2 = 79.99F,
                        prePurchasePrice1 = 50F,
                        prePurchasePrice2 = 50F,
                        lastPurchaseDate = null,
                    ),
                    quantity = 999,
                    canBlock = false,
                ),
                onCisClick = remember { { } },
                onNeedCallMarkingCheckClick = remember { { } },
            )
        }
    }

    /**
     * Builds the weight-goods column with the same Column styling as the piece-goods lambda. It
     * holds three groups: plain weight goods, marked weight goods with mandatory marking, and
     * marked weight goods with optional marking. The optional-marking group has one extra edit
     * box. Every product here uses ProductUnit.KG and passes quantity as a nullable Float rather
     * than an Int.
     */
    internal val lambda983457694: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background5)
                .padding(vertical = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start
        ) {
            // Plain weight product. The add box passes quantity = null, meaning no amount has been
            // entered yet, instead of zero. The edit box passes 999.999F, the widest value with
            // three fractional digits shown in this file. Only onQuantityChange is supplied, as in
            // the plain piece group, and isAddMode is omitted on the edit box.
            Text(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                text = "Весовой товар",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body1Medium
            )

            // добавление
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiWeightProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "РОТ ФРОНТ Халва 1кг",
                        code = "141",
                        image = null,
                        categoryName =  "Кондитерские изделия (Food)",
                        currentStock = 5F,
                        value = 20F,
                        unit = ProductUnit.KG,
                        purchasePrice1 = 100F,
                        purchasePrice2 = 79.99F,
                        prePurchasePrice1 = 50F,
                        prePurchasePrice2 = 50F,
                        lastPurchaseDate = null,
                    ),
                    quantity = null
                ),
                isAddMode = true,
                onQuantityChange = remember { { _ -> } }
            )

            // редактирование
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiWeightProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "РОТ ФРОНТ Халва 1кг",
                        code = "141",
                        image = null,
                        categoryName =  "Кондитерские изделия (Food)",
                        currentStock = 5F,
                        value = 20F,
                        unit = ProductUnit.KG,
                        purchasePrice1 = 100F,
                        purchasePrice2 = 79.99F,
                        prePurchasePrice1 = 50F,
                        prePurchasePrice2 = 50F,
                        lastPurchaseDate = null,
                    ),
                    quantity = 999.999F
                ),
                onQuantityChange = remember { { _ -> } }
            )

            // Marked weight product with mandatory marking (canBlock = true). The header contains
            // an explicit \n, so the marking note always starts on its own line, unlike the
            // single-line piece headers. This variant takes onQuantityChange and
            // onNeedCallMarkingCheckClick but no onCisClick. isNormalCis goes from null in the add
            // box to true in the edit box, alongside quantity going from null to 999.999F.
            Text(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                text = "Весовой маркированный товар\n(маркировка обязательна)",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body1Medium
            )

            // добавление
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiWeightWithCisProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "ТЕНДЕР Сыр Российский 1кг",
                        code = "3218791",
                        image = null,
                        categoryName =  "Молочная гастрономия",
                        currentStock = 10F,
                        value = 40F,
                        unit = ProductUnit.KG,
                        purchasePrice1 = 659.99F,
                        purchasePrice2 = 659.99F,
                        prePurchasePrice1 = 330F,
                        prePurchasePrice2 = 330F,
                        lastPurchaseDate = null,
                    ),
                    quantity = null,
                    canBlock = true,
                    isNormalCis = null,
                ),
                isAddMode = true,
                onQuantityChange = remember { { _ -> } },
                onNeedCallMarkingCheckClick = remember { { } },
            )

            // редактирование
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiWeightWithCisProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "ТЕНДЕР Сыр Российский 1кг",
                        code = "3218791",
                        image = null,
                        categoryName =  "Молочная гастрономия",
                        currentStock = 10F,
                        value = 40F,
                        unit = ProductUnit.KG,
                        purchasePrice1 = 659.99F,
                        purchasePrice2 = 659.99F,
                        prePurchasePrice1 = 330F,
                        prePurchasePrice2 = 330F,
                        lastPurchaseDate = null,
                    ),
                    quantity = 999.999F,
                    canBlock = true,
                    isNormalCis = true,
                ),
                onQuantityChange = remember { { _ -> } },
                onNeedCallMarkingCheckClick = remember { { } },
            )

            // Marked weight product with optional marking (canBlock = false). It uses different
            // product data from the mandatory group, with a different code, a stock of 20 and a
            // value of 60, but keeps the same callback set and the same null-to-999.999F add/edit
            // pairing, with isNormalCis going from null to true.
            Text(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                text = "Весовой маркированный товар\n(маркировка необязательна)",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body1Medium
            )

            // добавление
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiWeightWithCisProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "ТЕНДЕР Сыр ТИЛЬЗИТ 1кг",
                        code = "36964",
                        image = null,
                        categoryName =  "Молочная гастрономия",
                        currentStock = 20F,
                        value = 60F,
                        unit = ProductUnit.KG,
                        purchasePrice1 = 659.99F,
                        purchasePrice2 = 659.99F,
                        prePurchasePrice1 = 330F,
                        prePurchasePrice2 = 330F,
                        lastPurchaseDate = null,
                    ),
                    quantity = null,
                    canBlock = false,
                    isNormalCis = null,
                ),
                isAddMode = true,
                onQuantityChange = remember { { _ -> } },
                onNeedCallMarkingCheckClick = remember { { } },
            )

            // редактирование
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiWeightWithCisProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "ТЕНДЕР Сыр ТИЛЬЗИТ 1кг",
                        code = "36964",
                        image = null,
                        categoryName =  "Молочная гастрономия",
                        currentStock = 20F,
                        value = 60F,
                        unit = ProductUnit.KG,
                        purchasePrice1 = 659.99F,
                        purchasePrice2 = 659.99F,
                        prePurchasePrice1 = 330F,
                        prePurchasePrice2 = 330F,
                        lastPurchaseDate = null,
                    ),
                    quantity = 999.999F,
                    canBlock = false,
                    isNormalCis = true,
                ),
                onQuantityChange = remember { { _ -> } },
                onNeedCallMarkingCheckClick = remember { { } },
            )

            // An additional edit-mode box with no label comment. Its product matches the preceding
            // edit entry field for field except isNormalCis = false. The two adjacent boxes
            // therefore contrast true and false for that flag at the same 999.999F quantity. This
            // is the only box in the file that passes isNormalCis = false.
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiWeightWithCisProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "ТЕНДЕР Сыр ТИЛЬЗИТ 1кг",
                        code = "36964",
                        image = null,
                        categoryName =  "Молочная гастрономия",
                        currentStock = 20F,
                        value = 60F,
                        unit = ProductUnit.KG,
                        purchasePrice1 = 659.99F,
                        purchasePrice2 = 659.99F,
                        prePurchasePrice1 = 330F,
                        prePurchasePrice2 = 330F,
                        lastPurchaseDate = null,
                    ),
                    quantity = 999.999F,
                    canBlock = false,
                    isNormalCis = false,
                ),
                onQuantityChange = remember { { _ -> } },
                onNeedCallMarkingCheckClick = remember { { } },
            )
        }
    }

    /**
     * Builds the alcohol column with the same Column styling as the other content lambdas. It has
     * two groups: single alcohol products, which carry an Int quantity, and alcohol sets, which
     * carry a set total, an added count and a hold value instead of a single quantity. Neither
     * group passes onQuantityChange or any marking callback.
     */
    internal val lambda1711401730: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background5)
                .padding(vertical = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start
        ) {
            // Single alcohol product. The add box starts at quantity 0 with isAddMode = true, and
            // the edit box at 999. The only callback supplied is onNeedCallAgeCheckClick, held in
            // remember like the others. In this section lastPurchaseDate is given a Float value,
            // whereas every piece and weight sample passes null for it.
            Text(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                text = "Алкоголь",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body1Medium
            )

            // добавление
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiAlcoholProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name ="Шампан.АБР.ДЮРСО РОССИЙСК.бел.п/сл0.75л",
                        code = "1245",
                        image = null,
                        categoryName =  "Алкоголь",
                        currentStock = 10F,
                        value = 100F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 459.99F,
                        purchasePrice2 = 359.99F,
                        prePurchasePrice1 = 249.99F,
                        prePurchasePrice2 = 219.99F,
                        lastPurchaseDate = 249.99F,
                    ),
                    quantity = 0,
                ),
                isAddMode = true,
                onNeedCallAgeCheckClick = remember { { } }
            )

            // редактирование
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiAlcoholProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name ="Шампан.АБР.ДЮРСО РОССИЙСК.бел.п/сл0.75л",
                        code = "1245",
                        image = null,
                        categoryName =  "Алкоголь",
                        currentStock = 10F,
                        value = 100F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 459.99F,
                        purchasePrice2 = 359.99F,
                        prePurchasePrice1 = 249.99F,
                        prePurchasePrice2 = 219.99F,
                        lastPurchaseDate = 249.99F,
                    ),
                    quantity = 999,
                ),
                onNeedCallAgeCheckClick = remember { { } }
            )

            // Alcohol set, built through UiAlcoholSetProduct with three Int fields instead of
            // quantity. There is one add box and three edit boxes. The hold value is set
            // independently of the total and added pair: it is 0 in the add box, then 2, 4 and 999
            // in the edit boxes. This covers hold below the total, equal to it, and at three
            // digits. The last box sets addedQuantity one below the total, with both values at
            // three digits.
            Text(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                text = "Алко набор",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body1Medium
            )

            // добавление
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiAlcoholSetProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "Виски БЭЛЛС ОРИДЖИНАЛ 40% п/у 2х0.7л",
                        code = "4090226",
                        image = null,
                        categoryName = "Алкоголь",
                        currentStock = 5F,
                        value = 10F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 2600.99F,
                        purchasePrice2 = 2399.99F,
                        prePurchasePrice1 = 2099.99F,
                        prePurchasePrice2 = 2000.99F,
                        lastPurchaseDate = 2099.99F,
                    ),
                    alcoProductSetHoldDetailsTotal = 2, // 2/0
                    addedQuantity = 0,
                    hold = 0
                ),
                isAddMode = true,
                onNeedCallAgeCheckClick = remember { { } }
            )

            // редактирование
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiAlcoholSetProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "Виски БЭЛЛС ОРИДЖИНАЛ 40% п/у 2х0.7л",
                        code = "4090226",
                        image = null,
                        categoryName = "Алкоголь",
                        currentStock = 5F,
                        value = 10F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 2600.99F,
                        purchasePrice2 = 2399.99F,
                        prePurchasePrice1 = 2099.99F,
                        prePurchasePrice2 = 2000.99F,
                        lastPurchaseDate = 2099.99F,
                    ),
                    alcoProductSetHoldDetailsTotal = 4, // 4/0
                    addedQuantity = 0,
                    hold = 2
                ),
                onNeedCallAgeCheckClick = remember { { } }
            )

            // редактирование
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiAlcoholSetProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "Виски БЭЛЛС ОРИДЖИНАЛ 40% п/у 2х0.7л",
                        code = "4090226",
                        image = null,
                        categoryName = "Алкоголь",
                        currentStock = 5F,
                        value = 10F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 2600.99F,
                        purchasePrice2 = 2399.99F,
                        prePurchasePrice1 = 2099.99F,
                        prePurchasePrice2 = 2000.99F,
                        lastPurchaseDate = 2099.99F,
                    ),
                    alcoProductSetHoldDetailsTotal = 4, // 4/1
                    addedQuantity = 1,
                    hold = 4
                ),
                onNeedCallAgeCheckClick = remember { { } }
            )


            // редактирование
            MarkdownDetailQuantityBox(
                product = UiMarkdownTypedProduct.UiAlcoholSetProduct(
                    UiMarkdownDetailProduct(
                        id = UUID.randomUUID().toString(),
                        name = "Виски БЭЛЛС ОРИДЖИНАЛ 40% п/у 2х0.7л",
                        code = "4090226",
                        image = null,
                        categoryName = "Алкоголь",
                        currentStock = 5F,
                        value = 10F,
                        unit = ProductUnit.ST,
                        purchasePrice1 = 2600.99F,
                        purchasePrice2 = 2399.99F,
                        prePurchasePrice1 = 2099.99F,
                        prePurchasePrice2 = 2000.99F,
                        lastPurchaseDate = 2099.99F,
                    ),
                    alcoProductSetHoldDetailsTotal = 999, // 999 / 998
                    addedQuantity = 998,
                    hold = 999
                ),
                onNeedCallAgeCheckClick = remember { { } }
            )
        }
    }
}
