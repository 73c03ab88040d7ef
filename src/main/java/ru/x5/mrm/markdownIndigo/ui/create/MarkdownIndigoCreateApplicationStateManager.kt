/*
 * Builds and holds the state of the screen for creating a markdown application: a list of adapter
 * rows (a header, then a hint or one editable row per product) and a footer of action buttons.
 * update rebuilds the rows and footer from a product list. updateExpirationDate and
 * updateCommentType patch one row of the stored state, found by PLU, so they only find something
 * after update has filled the items. The footer's main button depends on the user's role, read
 * once at construction. getCommentTypeDialogData supplies the fixed comment-type choices for a
 * single-choice bottom sheet, paired with the PLU they were asked for.
 */
package ru.x5.mrm.markdownIndigo.ui.create

import java.time.LocalDateTime
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.HeaderItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.markdownIndigo.MarkdownApplicationEditProductViewItem
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.markdownIndigo.domain.CommentType
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProvider
import ru.x5.mrm.markdownIndigo.ui.create.model.FooterButtonType
import ru.x5.mrm.markdownIndigo.ui.create.model.MarkdownIndigoCreateApplicationUIState
import ru.x5.mrm.markdownIndigo.ui.model.ApplicationProduct
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkdownIndigoCreateApplicationStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val markdownIndigoProvider: MarkdownIndigoProvider,
    userProvider: UserProvider,
    private val promoProvider: PromoProvider
) : BaseStateManager<MarkdownIndigoCreateApplicationUIState>() {
    /**
     * Each label is resolved through resourceDelegate on first read, not at construction.
     */
    private val scan by resourceDelegate.lazyString(R.string.on_scan)
    private val createApplication by resourceDelegate.lazyString(R.string.create_application)
    private val sendApplication by resourceDelegate.lazyString(R.string.send)
    private val scanProductForCreateApplication by resourceDelegate.lazyString(R.string.scan_product_for_create_application)
    private val unitRub by resourceDelegate.lazyString(R.string.unit_rub_short)
    private val chooseComment by resourceDelegate.lazyString(R.string.choose_comment)
    private val productsInApplication by resourceDelegate.lazyString(R.string.products_in_application)
    val productsNotFoundGK: String by resourceDelegate.lazyString(R.string.products_not_found_gk)
    val productNotForMarkdown: String by resourceDelegate.lazyString(R.string.product_not_for_markdown)

    /**
     * The dimension is resolved once, but the getter below converts it to Int on every access,
     * truncating the fraction (16.5 becomes 16).
     */
    private val defaultMarginLazy = resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val defaultMargin: Int get() = defaultMarginLazy.value.toInt()

    /**
     * Read once at construction; the `!!` makes construction throw if the provider has no role.
     * This must stay above `state`, because property initializers run in declaration order and the
     * state initializer calls getFooterData, which reads role.
     */
    private val role: Role = userProvider.getRole()!!

    /**
     * Starts with the default items and a footer built for an empty product list, so the create or
     * send button begins disabled.
     */
    override var state: MarkdownIndigoCreateApplicationUIState = MarkdownIndigoCreateApplicationUIState(
        footerData = getFooterData(listOf())
    )

    /**
     * Rebuilds every row and the footer from the whole list, which replaces any per-row edits made
     * earlier by the patch methods. The new values are stored in `state`, and a separate copy with
     * the same values is returned.
     */
    fun update(products: List<ApplicationProduct>): ResultWrapper.Data<MarkdownIndigoCreateApplicationUIState> {
        val items = createItems(products)
        val footerData = getFooterData(products)
        state = state.copy(
            items = items,
            footerData = footerData
        )
        return ResultWrapper.Data(
            state.copy(
                items = items,
                footerData = footerData
            )
        )
    }

    /**
     * The header's subtitle uses a plural resource with the product count as both quantity and
     * argument. With no products, a hint row follows the header. Otherwise there is one editable
     * row per product in input order, so two products give three items.
     */
    private fun createItems(items: List<ApplicationProduct>): List<AdapterItem> {
        val crushedItems = mutableListOf<AdapterItem>()
        crushedItems.add(
            HeaderItem(
                title = productsInApplication,
                subtitle = resourceDelegate.getQuantityString(
                    R.plurals.task_products_count,
                    items.size,
                    items.size
                ),
                margins = Margins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)
            )
        )
        if (items.isEmpty()) {
            crushedItems.add(
                TextAdapterItem(
                    message = scanProductForCreateApplication,
                    styleRes = R.style.BaseTextHint,
                    margins = Margins(defaultMargin, 0, defaultMargin, defaultMargin)
                )
            )
        } else {
            // Each row carries both the current values and the per-field errors from
            // ApplicationProduct, so validation messages appear on the matching fields.
            items.forEach { item ->
                crushedItems.add(
                    MarkdownApplicationEditProductViewItem(
                        plu = item.product.plu,
                        pluString = resourceDelegate.getString(
                            R.string.plu,
                            item.product.plu
                        ),
                        name = item.product.name.getOrDummy(),
                        photoUrl = item.product.photoUrl,
                        promo = getPromotionString(
                            item.product.promo,
                            item.product.currentPrice
                        ),
                        expirationDate = item.product.expirationDate?.let { date ->
                            date.format(
                                DateTimePattern.DD_MM_YYYY
                            )
                        },
                        priceUnit = unitRub,
                        unitString = resourceDelegate.getString(item.product.unit.strRsId),
                        unit = item.product.unit,
                        currentPrice = item.product.currentPrice,
                        markdownQuantity = item.product.markdownQuantity,
                        markdownPercent = item.product.markdownPercent,
                        stock = item.product.stock,
                        newPrice = item.product.newPrice,
                        commentType = item.product.commentType?.let {
                            // The row stores the display text of the comment type, not the enum
                            // value.
                            markdownIndigoProvider.getCommentTypeString(
                                it
                            )
                        },
                        comment = if (item.product.commentType == CommentType.OTHER) item.product.comment
                            ?: "" else null,
                        oldStock = item.product.oldStock,
                        oldCurrentPrice = item.product.oldCurrentPrice,
                        errorExpirationDate = item.errors.expirationDate,
                        errorMarkdownQuantity = item.errors.markdownQuantity,
                        errorMarkdownPercent = item.errors.markdownPercent,
                        errorNewPrice = item.errors.newPrice,
                        errorCommentType = item.errors.commentType,
                        errorComment = item.errors.comment,
                        error = item.errors.overall
                    )
                )
            }
        }
        return crushedItems
    }

    /**
     * Maps each promotion variant to the matching promoProvider text and returns null when there
     * is no promotion. The promo's price is passed only when it differs from the selling price.
     * For example, verificationPrice 89.99 with sellingPrice 89.99 passes null, while 79.99
     * against 89.99 passes 79.99.
     */
    private fun getPromotionString(promotionType: PromotionType?, sellingPrice: Float?): String? {
        return if (promotionType != null) {
            when (promotionType) {
                is PromotionType.PROMO -> {
                    promoProvider.getPromo(promotionType.verificationPrice.takeUnless { sellingPrice == it })
                }

                is PromotionType.CARD -> {
                    promoProvider.getCardPrice(promotionType.verificationPrice.takeUnless { sellingPrice == it })
                }

                is PromotionType.BfPs -> {
                    promoProvider.getProgressiveDiscount(promotionType.verificationPrice.takeUnless { sellingPrice == it })
                }

                is PromotionType.MplusN -> {
                    promoProvider.getMplusN(
                        promotionType.m,
                        promotionType.n,
                        promotionType.price.takeUnless { sellingPrice == it })
                }

                is PromotionType.IR -> {
                    // A missing discount percent is passed as 0.
                    promoProvider.getQuantityDiscount(
                        promotionType.discountPercent ?: 0,
                        promotionType.price.takeUnless { sellingPrice == it })
                }
            }
        } else null
    }

    /**
     * Finds the first product row with this PLU and replaces it with a copy that carries the
     * formatted date. If the items are null or no row matches, it returns an empty state and
     * leaves the stored state unchanged.
     */
    fun updateExpirationDate(
        plu: String,
        expirationDate: LocalDateTime
    ): ResultWrapper.Data<MarkdownIndigoCreateApplicationUIState> {
        val productIndex = state.items?.indexOfFirst {
            it is MarkdownApplicationEditProductViewItem &&
                it.plu == plu
        } ?: return ResultWrapper.Data(MarkdownIndigoCreateApplicationUIState())
        if (productIndex == -1) return ResultWrapper.Data(MarkdownIndigoCreateApplicationUIState())
        val productViewItem = state.items?.get(productIndex)
            ?.takeIf { it is MarkdownApplicationEditProductViewItem }
            ?: return ResultWrapper.Data(MarkdownIndigoCreateApplicationUIState())
        val mutableItems = state.items?.toMutableList()
        // A new date also clears the previous date validation error
        val newProductViewItem = (productViewItem as MarkdownApplicationEditProductViewItem)
            .copy(
                expirationDate = expirationDate.format(DateTimePattern.DD_MM_YYYY),
                errorExpirationDate = null
            )
        // Removing the old row and inserting the new one at the found index keeps the row in the
        // same position in the list.
        mutableItems?.remove(productViewItem)
        mutableItems?.add(productIndex, newProductViewItem)
        state = state.copy(
            items = mutableItems
        )
        // The returned state holds only the items, so its footer is the default one. The stored
        // state keeps its footer through `copy`.
        return ResultWrapper.Data(
            MarkdownIndigoCreateApplicationUIState(
                items = mutableItems
            )
        )
    }

    /**
     * Uses the same lookup and replacement as updateExpirationDate. The row gets the display text
     * of the chosen type, and the comment rule used in createItems: text only for OTHER, with null
     * becoming an empty string.
     */
    fun updateCommentType(
        plu: String,
        commentType: CommentType,
        comment: String?
    ): ResultWrapper.Data<MarkdownIndigoCreateApplicationUIState> {
        val productIndex = state.items?.indexOfFirst {
            it is MarkdownApplicationEditProductViewItem &&
                it.plu == plu
        } ?: return ResultWrapper.Data(MarkdownIndigoCreateApplicationUIState())
        if (productIndex == -1) return ResultWrapper.Data(MarkdownIndigoCreateApplicationUIState())
        val productViewItem = state.items?.get(productIndex)
            ?.takeIf { it is MarkdownApplicationEditProductViewItem }
            ?: return ResultWrapper.Data(MarkdownIndigoCreateApplicationUIState())
        val mutableItems = state.items?.toMutableList()
        // A new comment also clears the previous comment validation errors
        val newProductViewItem = (productViewItem as MarkdownApplicationEditProductViewItem)
            .copy(
                commentType = markdownIndigoProvider.getCommentTypeString(commentType),
                comment = if (commentType == CommentType.OTHER) comment ?: "" else null,
                errorCommentType = null,
                errorComment = null
            )
        mutableItems?.remove(productViewItem)
        mutableItems?.add(productIndex, newProductViewItem)
        // Only the items change here; the footer in the stored state stays as update last built
        // it.
        state = state.copy(
            items = mutableItems
        )
        return ResultWrapper.Data(
            MarkdownIndigoCreateApplicationUIState(
                items = mutableItems
            )
        )
    }

    /**
     * A user in the directors group gets a SEND button, and any other user gets a CREATE button.
     * Either one is enabled only when there is at least one product. The SCAN button always comes
     * second and keeps ButtonData's default enabled state.
     */
    private fun getFooterData(products: List<ApplicationProduct>): FooterData {
        val buttons = mutableListOf<ButtonData>()
        if (role.isDirectorsGroup()) {
            buttons.add(
                ButtonData(
                    buttonId = FooterButtonType.SEND.id,
                    title = sendApplication,
                    icon = R.drawable.ic_check,
                    isEnabled = products.isNotEmpty()
                )
            )
        } else {
            buttons.add(
                ButtonData(
                    buttonId = FooterButtonType.CREATE.id,
                    title = createApplication,
                    icon = R.drawable.ic_check,
                    isEnabled = products.isNotEmpty()
                )
            )
        }
        buttons.add(
            ButtonData(
                buttonId = FooterButtonType.SCAN.id,
                title = scan,
                icon = R.drawable.ic_scan
            )
        )
        return FooterData(buttons = buttons)
    }

    /**
     * Offers four comment types in a fixed order. Each button id is the CommentType id, and each
     * title is the provider's display text for that type. The PLU comes back as the pair's first
     * value, unchanged, next to the dialog data.
     */
    fun getCommentTypeDialogData(plu: String): Pair<String, SingleChoiceBottomSheet.DialogData> {
        val commentTypes = listOf(
            ButtonData(
                buttonId = CommentType.EXPIRATION_DATE.id,
                title = markdownIndigoProvider
                    .getCommentTypeString(CommentType.EXPIRATION_DATE)
            ),
            ButtonData(
                buttonId = CommentType.BIG_TRADE_STOCK.id,
                title = markdownIndigoProvider
                    .getCommentTypeString(CommentType.BIG_TRADE_STOCK)
            ),
            ButtonData(
                buttonId = CommentType.REMAINS_AFTER_PROMO.id,
                title = markdownIndigoProvider
                    .getCommentTypeString(CommentType.REMAINS_AFTER_PROMO)
            ),
            ButtonData(
                buttonId = CommentType.OTHER.id,
                title = markdownIndigoProvider
                    .getCommentTypeString(CommentType.OTHER)
            )
        )
        return plu to SingleChoiceBottomSheet.DialogData(
            title = chooseComment,
            buttons = commentTypes
        )
    }
}
