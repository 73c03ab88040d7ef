/*
 * Builds and keeps the edit screen state for a markdown application: `update` turns an application
 * and its products into a formatted creation date, a list of adapter items and a footer, and
 * replaces the stored state with them. The later `updateExpirationDate` and `updateCommentType`
 * calls find a product card by PLU in the stored items, so they only find anything after `update`
 * has filled the list. `updateFooterData` patches only the buttons. All three patch calls write
 * the merged result back to `state` but return a state holding only the fields they changed.
 * `getCommentTypeData` supplies the bottom sheet choices for picking a comment, paired with the
 * product's PLU.
 */
package ru.x5.mrm.markdownIndigo.ui.edit

import java.time.LocalDateTime
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.HeaderItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.markdownIndigo.ApprovalStepsViewItem
import ru.x5.mrm.delegates.markdownIndigo.MarkdownApplicationEditProductViewItem
import ru.x5.mrm.delegates.markdownIndigo.Step
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.markdownIndigo.domain.CommentType
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplication
import ru.x5.mrm.markdownIndigo.domain.MarkdownApproval
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProvider
import ru.x5.mrm.markdownIndigo.ui.edit.model.FooterButtonType
import ru.x5.mrm.markdownIndigo.ui.edit.model.MarkdownIndigoEditApplicationUIState
import ru.x5.mrm.markdownIndigo.ui.model.ApplicationProduct
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

class MarkdownIndigoEditApplicationStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val markdownIndigoProvider: MarkdownIndigoProvider,
    private val promoProvider: PromoProvider,
) : BaseStateManager<MarkdownIndigoEditApplicationUIState>() {

    /**
     * Each string is read from resources on first access and then reused.
     */
    private val inString by resourceDelegate.lazyString(R.string.in_str)
    private val productsInApplication by resourceDelegate.lazyString(R.string.products_in_application)
    private val scan by resourceDelegate.lazyString(R.string.on_scan)
    private val sendApplication by resourceDelegate.lazyString(R.string.send)
    private val scanProductForCreateApplication by resourceDelegate.lazyString(R.string.scan_product_for_create_application)
    private val unitRub by resourceDelegate.lazyString(R.string.unit_rub_short)
    private val chooseComment by resourceDelegate.lazyString(R.string.choose_comment)
    private val reject by resourceDelegate.lazyString(R.string.reject)

    /**
     * Public, unlike the other strings, so code outside this class can read these messages.
     */
    val productsNotFoundGK by resourceDelegate.lazyString(R.string.products_not_found_gk)
    val productNotForMarkdown by resourceDelegate.lazyString(R.string.product_not_for_markdown)

    private val defaultMarginDelegate = resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    /**
     * Read through the delegate on each access and truncated to whole pixels, so a dimension of
     * 16.5 gives 16.
     */
    private val defaultMargin: Int get() = defaultMarginDelegate.value.toInt()

    /**
     * Built once on first use and shared by every footer that shows it, as is `saveButton` below.
     */
    private val cancelButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.CANCEL.id,
            title = resourceDelegate.getString(R.string.cancel_action)
        )
    }

    private val saveButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.SAVE.id,
            title = resourceDelegate.getString(R.string.save)
        )
    }

    /**
     * Must stay declared below the delegated strings and buttons, because `getFooterData` reads
     * them during construction. If it moved above them, their delegates would not be initialized
     * yet and construction would fail.
     */
    override var state: MarkdownIndigoEditApplicationUIState = MarkdownIndigoEditApplicationUIState(
        footerData = getFooterData(isApplyEnabled = false, isProductsChanged = false)
    )

    /**
     * Returns the whole stored state, unlike the patch methods below, which return only the fields
     * they changed.
     */
    fun update(
        application: MarkdownApplication,
        products: List<ApplicationProduct>,
        isProductsChanged: Boolean
    ): ResultWrapper.Data<MarkdownIndigoEditApplicationUIState> {
        // Fails with an exception if the application has no creation date. Otherwise it gives
        // day.month.year, then the `in` word, then hours:minutes.
        val date =
            "${application.creationDate!!.format(DateTimePattern.DD_MM_YYYY)} " +
                    "$inString ${application.creationDate!!.format(DateTimePattern.HH_MM)}"

        val items: List<AdapterItem> = createItems(application, products)

        // The send button is enabled only when at least one product is present.
        val footerData = getFooterData(products.isNotEmpty(), isProductsChanged)

        // Fields other than date, items and footer are carried over from the previous state.
        state = state.copy(creationDate = date, items = items, footerData = footerData)
        return ResultWrapper.Data(state)
    }

    private fun createItems(
        application: MarkdownApplication,
        products: List<ApplicationProduct>
    ): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()

        // The approval steps strip is always the first item, before the products header.
        val steps = createSteps(application.approvals)
        items.add(ApprovalStepsViewItem(steps))

        // The subtitle is the pluralised product count, with the count used both to pick the
        // plural form and to fill it in. The second margin is half the default, rounded down, so
        // 16 gives 8 and 15 gives 7.
        items.add(
            HeaderItem(
                title = productsInApplication,
                subtitle = resourceDelegate.getQuantityString(
                    R.plurals.task_products_count,
                    products.size,
                    products.size
                ),
                margins = Margins(
                    defaultMargin,
                    defaultMargin / 2,
                    defaultMargin,
                    defaultMargin
                )
            )
        )

        // With no products, a single hint asking to scan a product replaces the cards.
        if (products.isEmpty()) {
            items.add(
                TextAdapterItem(
                    message = scanProductForCreateApplication,
                    styleRes = R.style.BaseTextHint,
                    margins = Margins(
                        defaultMargin,
                        0,
                        defaultMargin,
                        defaultMargin
                    )
                )
            )
        } else products.forEach { product ->
            val item = product.product
            // One editable card per product. Field values come from `product.product` and
            // per-field error texts from `product.errors`.
            items.add(
                MarkdownApplicationEditProductViewItem(
                    plu = item.plu,
                    pluString = resourceDelegate.getString(R.string.plu, item.plu),
                    name = item.name.getOrDummy(),
                    photoUrl = item.photoUrl,
                    promo = getPromotionString(item.promo, item.currentPrice),
                    expirationDate = item.expirationDate?.format(DateTimePattern.DD_MM_YYYY),
                    priceUnit = unitRub,
                    unitString = resourceDelegate.getString(item.unit.strRsId),
                    unit = item.unit,

                    currentPrice = item.currentPrice,
                    markdownQuantity = item.markdownQuantity,
                    markdownPercent = item.markdownPercent,
                    stock = item.stock,

                    newPrice = item.newPrice,
                    commentType = item.commentType?.let {
                        // The stored comment type is shown as its provider label. The free-text
                        // comment is kept only for `OTHER` and is null for the preset reasons.
                        markdownIndigoProvider.getCommentTypeString(it)
                    },
                    comment = if (item.commentType == CommentType.OTHER) item.comment.orEmpty() else null,
                    oldStock = item.oldStock,
                    oldCurrentPrice = item.oldCurrentPrice,

                    errorExpirationDate = product.errors.expirationDate,
                    errorMarkdownQuantity = product.errors.markdownQuantity,
                    errorMarkdownPercent = product.errors.markdownPercent,
                    errorNewPrice = product.errors.newPrice,
                    errorCommentType = product.errors.commentType,
                    errorComment = product.errors.comment,
                    error = product.errors.overall
                ),
            )
            // A spacer follows every card, including the last.
            items.add(SpaceItem())
        }

        return items
    }

    /**
     * Formats the promo label through `PromoProvider`. The promo price is passed only when it
     * differs from the selling price: a selling price of 100 with a promo price of 89.9 passes
     * 89.9, and equal values pass null. The comparison is exact on `Float`. PROMO, CARD and BfPs
     * use `verificationPrice`, while MplusN and IR use `price`. IR falls back to a 0 discount
     * percent, and a null or other promotion type gives no label.
     */
    private fun getPromotionString(promotionType: PromotionType?, sellingPrice: Float?): String? = when (promotionType) {
        is PromotionType.PROMO -> promoProvider.getPromo(
            price = if (sellingPrice != promotionType.verificationPrice) promotionType.verificationPrice else null
        )

        is PromotionType.CARD -> promoProvider.getCardPrice(
            price = if (sellingPrice != promotionType.verificationPrice) promotionType.verificationPrice else null
        )

        is PromotionType.BfPs -> promoProvider.getProgressiveDiscount(
            price = if (sellingPrice != promotionType.verificationPrice) promotionType.verificationPrice else null
        )

        is PromotionType.MplusN -> promoProvider.getMplusN(
            m = promotionType.m,
            n = promotionType.n,
            price = if (sellingPrice != promotionType.price) promotionType.price else null
        )

        is PromotionType.IR -> promoProvider.getQuantityDiscount(
            discountPercent = promotionType.discountPercent ?: 0,
            price = if (sellingPrice != promotionType.price) promotionType.price else null
        )

        else -> null
    }

    /**
     * A step with no state gets a null title colour. The error step is added before the loop
     * stops, so it is shown itself. For example, states ok, error, pending give two steps.
     */
    private fun createSteps(approvals: List<MarkdownApproval>): List<Step> = buildList {
        for (approval in approvals) {
            val state = approval.state
            add(
                Step(
                    title = approval.step.name,
                    titleColor = state?.let { markdownIndigoProvider.getStateColor(state.type) }
                )
            )
            // Steps after the first one in the error state are not shown
            if (state?.type == STATE_ERROR_TYPE) break
        }
    }

    /**
     * Returns an empty state and leaves the stored state untouched when no card has this PLU or
     * the items were never built.
     */
    fun updateExpirationDate(
        plu: String,
        expirationDate: LocalDateTime,
        isApplyEnabled: Boolean,
        isApplicationChanged: Boolean
    ): ResultWrapper.Data<MarkdownIndigoEditApplicationUIState> {
        val itemIndex = state.items?.indexOfFirst {
            it is MarkdownApplicationEditProductViewItem && it.plu == plu
        }?.takeIf { it != -1 } ?: return ResultWrapper.Data(MarkdownIndigoEditApplicationUIState())

        // The cast gives the typed card needed for `copy`.
        val item = state.items?.get(itemIndex) as? MarkdownApplicationEditProductViewItem
            ?: return ResultWrapper.Data(MarkdownIndigoEditApplicationUIState())
        // Setting a date clears that field's error text, while the other error texts on the card
        // stay as they were.
        val newItem = item.copy(
            expirationDate = expirationDate.format(DateTimePattern.DD_MM_YYYY),
            errorExpirationDate = null,
        )

        var items = state.items?.toMutableList()
        // Removing and re-inserting at the same index keeps the card in its position in the list.
        items?.remove(item)
        items?.add(
            index = itemIndex,
            element = newItem,
        )

        val footerData = getFooterData(isApplyEnabled, isApplicationChanged)
        state = state.copy(items = items, footerData = footerData)
        // The returned state carries only items and footer. The creation date stays only in the
        // stored `state`.
        return ResultWrapper.Data(
            MarkdownIndigoEditApplicationUIState(
                items = items,
                footerData = footerData
            )
        )
    }

    /**
     * Works like `updateExpirationDate`, but replaces the comment label and clears both comment
     * errors.
     */
    fun updateCommentType(
        plu: String,
        commentType: CommentType,
        comment: String?,
        isApplyEnabled: Boolean,
        isApplicationChanged: Boolean
    ): ResultWrapper.Data<MarkdownIndigoEditApplicationUIState> {
        val itemIndex = state.items?.indexOfFirst {
            it is MarkdownApplicationEditProductViewItem && it.plu == plu
        }?.takeIf { it != -1 } ?: return ResultWrapper.Data(MarkdownIndigoEditApplicationUIState())

        val item = state.items?.get(itemIndex) as? MarkdownApplicationEditProductViewItem
            ?: return ResultWrapper.Data(MarkdownIndigoEditApplicationUIState())
        val newItem = item.copy(
            commentType = markdownIndigoProvider.getCommentTypeString(commentType),
            comment = if (commentType == CommentType.OTHER) comment.orEmpty() else null,
            errorCommentType = null,
            errorComment = null,
        )

        var items = state.items?.toMutableList()
        items?.remove(item)
        items?.add(
            index = itemIndex,
            element = newItem,
        )

        val footerData = getFooterData(isApplyEnabled, isApplicationChanged)
        state = state.copy(items = items, footerData = footerData)
        return ResultWrapper.Data(
            MarkdownIndigoEditApplicationUIState(
                items = items,
                footerData = footerData
            )
        )
    }

    /**
     * Only the footer changes. The returned state holds just the footer, while the stored state
     * keeps its items and date.
     */
    fun updateFooterData(
        isApplyEnabled: Boolean,
        isChanged: Boolean
    ): ResultWrapper.Data<MarkdownIndigoEditApplicationUIState> {
        val footerData = getFooterData(isApplyEnabled, isChanged)
        state = state.copy(footerData = footerData)
        return ResultWrapper.Data(MarkdownIndigoEditApplicationUIState(footerData = footerData))
    }

    /**
     * With unsaved changes the footer shows Save and Cancel, and `isApplyEnabled` is ignored.
     * Otherwise it shows Send, Scan and Reject in that order, and only Send depends on
     * `isApplyEnabled`.
     */
    private fun getFooterData(isApplyEnabled: Boolean, isProductsChanged: Boolean) = FooterData(
        buttons =
        buildList {
            if (isProductsChanged) {
                add(saveButton)
                add(cancelButton)
            } else {
                add(
                    ButtonData(
                        buttonId = FooterButtonType.APPROVE.id,
                        title = sendApplication,
                        icon = R.drawable.ic_check,
                        isEnabled = isApplyEnabled
                    )
                )
                add(
                    ButtonData(
                        buttonId = FooterButtonType.SCAN.id,
                        title = scan,
                        icon = R.drawable.ic_scan
                    )
                )
                add(
                    ButtonData(
                        buttonId = FooterButtonType.REJECT.id,
                        title = reject,
                        icon = R.drawable.ic_close
                    )
                )
            }
        }
    )

    /**
     * The PLU is returned alongside the dialog so the caller knows which product the chosen option
     * applies to. Each option's button id is its `CommentType` id, and the four options always
     * appear in this fixed order.
     */
    fun getCommentTypeData(plu: String) = plu to SingleChoiceBottomSheet.DialogData(
        title = chooseComment,
        buttons =
        listOf(
            ButtonData(
                buttonId = CommentType.EXPIRATION_DATE.id,
                title = markdownIndigoProvider.getCommentTypeString(CommentType.EXPIRATION_DATE),
            ),
            ButtonData(
                buttonId = CommentType.BIG_TRADE_STOCK.id,
                title = markdownIndigoProvider.getCommentTypeString(CommentType.BIG_TRADE_STOCK),
            ),
            ButtonData(
                buttonId = CommentType.REMAINS_AFTER_PROMO.id,
                title = markdownIndigoProvider.getCommentTypeString(CommentType.REMAINS_AFTER_PROMO),
            ),
            ButtonData(
                buttonId = CommentType.OTHER.id,
                title = markdownIndigoProvider.getCommentTypeString(CommentType.OTHER),
            )
        )
    )

    companion object {
        // State type value at which `createSteps` stops adding further approval steps.
        private const val STATE_ERROR_TYPE = 2
    }
}
