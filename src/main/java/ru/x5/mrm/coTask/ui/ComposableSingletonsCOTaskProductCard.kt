/*
 * Stacks four COTaskProductCard variants in one full-width column, with a ContentDivider between
 * each pair, to show the card for different product data. Every card has the same name, PLU,
 * category, stock and unit. Every callback is a no-op lambda, so the variants differ only in
 * state, price fields, promotion and comment. The cards run from a plain priced product, through
 * old and promo prices, then a promotion under the NO_PRODUCT_AND_PRICE_TAG state, to a CHECKED
 * product carrying a full comment with images and files. Each card paints the surface color over
 * the column's background5, so every card is set off against the color behind it.
 */
package ru.x5.mrm.coTask.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.util.Date
import java.util.UUID
import ru.x5.mrm.coTask.domain.COTaskItemState
import ru.x5.mrm.coTask.ui.model.UiCOTaskProduct
import ru.x5.mrm.coTask.ui.model.UiUser
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.promotion.UiPromotion
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.model.ProductUnit

object `ComposableSingletons$COTaskProductCardKt` {
  /**
   * The outer Box has a single Column child, so TopStart alignment only pins that column to the
   * top-left corner.
   */
  internal val `lambda$2090955825`: @Composable () -> Unit = @Composable { ->
    Box(contentAlignment = Alignment.TopStart) {
      // wrapContentHeight lets the column take the summed height of the four cards and three
      // dividers, which can exceed the height offered by the parent.
      Column(
          Modifier
              .background(color = AppTheme.colors.background5)
              .fillMaxWidth()
              .wrapContentHeight()
      ) {
        // Use-case 1: without promotion
        COTaskProductCard(
            product = UiCOTaskProduct(
                "",
                name = "Напиток COCA-COLA газ.ж/б 0.33л",
                plu = "1863",
                "",
                category = "Соки, воды, пиво",
                stock = 999f,
                unit = ProductUnit.ST,
                state = null,
                price = 9999.99f,
            ),
            recipient = UiUser(),
            onAddComment = {},
            onAttachmentClick = {},
            onAttachmentDownload = {},
            onOpenPhoto = {},
            onEditComment = {},
            onDeleteComment = {},
            onPrintPriceTag = {},
            modifier = Modifier.background(
            color = AppTheme.colors.surface,
            )
        )
        // The second card adds isToPrepareToDelivery and createPromoPrice and passes price 50000,
        // oldPrice 49000 and promoPrice 45000 together. The card therefore receives all three
        // price fields at once, while the first card only passed price 9999.99 with a null state.
        ContentDivider()

        // Use-case 2: with old and promo price
        COTaskProductCard(
            product = UiCOTaskProduct(
                "",
                name = "Напиток COCA-COLA газ.ж/б 0.33л",
                plu = "1863",
                "",
                category = "Соки, воды, пиво",
                stock = 999f,
                unit = ProductUnit.ST,
                state = null,
                isToPrepareToDelivery = true,
                createPromoPrice = true,
                price = 50000f,
                oldPrice = 49000f,
                promoPrice = 45000f,
            ),
            recipient = UiUser(),
            onAddComment = {},
            onAttachmentClick = {},
            onAttachmentDownload = {},
            onOpenPhoto = {},
            onEditComment = {},
            onDeleteComment = {},
            onPrintPriceTag = {},
            modifier = Modifier.background(
              color = AppTheme.colors.surface,
            )
        )
        // The third card keeps the second card's flags and prices, minus oldPrice, and adds the
        // NO_PRODUCT_AND_PRICE_TAG state and an MN promotion with priceWithPromotion 48000, used 2
        // and total 1. The card is therefore rendered with a used count larger than its total.
        ContentDivider()

        // Use-case 3: no product and price tag
        COTaskProductCard(
            product = UiCOTaskProduct(
                "",
                name = "Напиток COCA-COLA газ.ж/б 0.33л",
                plu = "1863",
                "",
                category = "Соки, воды, пиво",
                stock = 999f,
                unit = ProductUnit.ST,
                state = COTaskItemState.NO_PRODUCT_AND_PRICE_TAG,
                isToPrepareToDelivery = true,
                createPromoPrice = true,
                price = 50000f,
                promotion = UiPromotion(
                    type = UiPromotion.Type.MN,
                    priceWithPromotion = 48000f,
                    used = 2,
                    total = 1
                ),
                promoPrice = 45000f,
            ),
            recipient = UiUser(),
            onAddComment = {},
            onAttachmentClick = {},
            onAttachmentDownload = {},
            onOpenPhoto = {},
            onEditComment = {},
            onDeleteComment = {},
            onPrintPriceTag = {},
            modifier = Modifier.background(
              color = AppTheme.colors.surface,
            )
        )
        // The last card uses the CHECKED state and an IR promotion with total 10 and
        // priceImprovement 15. Its comment takes UUID.randomUUID() and Date() while the lambda
        // runs, so the id and timestamp change every time this content is composed again. The
        // comment lists seven image names, enough to go past a short row. It has two attachments:
        // the first is an UNKNOWN-type text file, and the second is a PDF whose name starts with
        // "Long" repeated 20 times (80 characters), to exercise long file names. isAuthor and
        // showRefs are both true.
        ContentDivider()

        // Use-case 4: with comment
        COTaskProductCard(
            product = UiCOTaskProduct(
                "",
                name = "Напиток COCA-COLA газ.ж/б 0.33л",
                plu = "1863",
                "",
                category = "Соки, воды, пиво",
                stock = 999f,
                unit = ProductUnit.ST,
                state = COTaskItemState.CHECKED,
                comment = UiCommentData(
                    id = UUID.randomUUID().toString(),
                    author = UiCommentData.Author(
                        null,
                        fullName = "Иванова-Петрова А.С.",
                        login = "Ivanova.Anna@mail.example",
                        firstName = "Анна",
                        secondName = "Иванова-Петрова",
                    ),
                    createdAt = Date(),
                    text = "У нас сейчас есть отображение статистики товаров, но нет возможности провалиться и увидеть список товаров, по которым косяк",
                    images = listOf(
                      "image_1",
                      "image_2",
                      "image_3",
                      "image_4",
                      "image_5",
                      "image_6",
                      "image_7",
                    ),
                    files = listOf(
                        UiAttachmentItemData(
                            id = 0,
                            name = "test.txt",
                            "",
                            "",
                            "",
                            type = AttachmentType.UNKNOWN,
                        ),
                        UiAttachmentItemData(
                            id = 1,
                            name = "${"Long".repeat(20)}-20-02-1988.pdf",
                            "",
                            "",
                            "",
                            type = AttachmentType.PDF,
                        ),
                    ),
                    isAuthor = true,
                    showRefs = true
                ),
                createPromoPrice = true,
                price = 50000f,
                promotion = UiPromotion(
                    type = UiPromotion.Type.IR,
                    priceWithPromotion = 48000f,
                    total = 10,
                    priceImprovement = 15
                ),
            ),
            recipient = UiUser(),
            onAddComment = {},
            onAttachmentClick = {},
            onAttachmentDownload = {},
            onOpenPhoto = {},
            onEditComment = {},
            onDeleteComment = {},
            onPrintPriceTag = {},
            modifier = Modifier.background(
              color = AppTheme.colors.surface,
            )
        )
      }
    }
  }
}
