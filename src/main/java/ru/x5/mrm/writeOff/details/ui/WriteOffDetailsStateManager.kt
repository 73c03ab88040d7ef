/*
 * Builds and keeps the UI state of the write-off details screen from product data: updateItem
 * replaces the toolbar title, the adapter item list and the footer, while updateButton refreshes
 * only the footer button. The item list runs top to bottom: product header, total quantity and
 * stock rows, reason and defect filters, an optional written-off header with stack rows, and an
 * add-expiration row, with separators between them. Texts come from resource strings read lazily
 * through the resource delegate, and stack date descriptions come from the expiration date
 * provider. The initial state is built from null product data, so fields fall back to placeholders
 * and the button starts disabled.
 */
package ru.x5.mrm.writeOff.details.ui

import java.time.LocalDateTime
import java.util.UUID

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.toPx
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Paddings
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.core.utils.toWeightString
import ru.x5.mrm.delegates.common.ClickableViewItem
import ru.x5.mrm.delegates.expirationDate.ExpirationDateProductStackViewItem
import ru.x5.mrm.delegates.filter.FilterItem
import ru.x5.mrm.delegates.headers.HeaderWithButtonItem
import ru.x5.mrm.delegates.nameWithValue.NameWithValueItem
import ru.x5.mrm.delegates.productHeaderData.ProductHeaderDataItem
import ru.x5.mrm.domain.basket.BasketItemStatus
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.writeOff.details.domain.ProductData
import ru.x5.mrm.writeOff.details.domain.WriteOffReason
import ru.x5.mrm.writeOff.details.ui.model.WriteOffDetailsUIState

class WriteOffDetailsStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val expirationDateProvider: ExpirationDateProvider
) : BaseStateManager<WriteOffDetailsUIState>() {

    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val marginOneAndHalf by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val marginTopBottom by resourceDelegate.lazyDimension(R.dimen.item_info_bottom_top)
    /**
     * Public strings can be read by callers; of them, reasonOfWriteOff, defect and delete are also
     * used here, in filter labels and the delete-stack title.
     */
    val reasonOfWriteOff by resourceDelegate.lazyString(R.string.reason_write_off)
    val deleteAllStacksTitle by resourceDelegate.lazyString(R.string.question_delete_all_stacks)
    val deleteAllStacksMessage by resourceDelegate.lazyString(R.string.question_confirmation_delete_all_stacks)
    val cantWriteOffTitle by resourceDelegate.lazyString(R.string.cant_write_off)
    val cantWriteOffDescription by resourceDelegate.lazyString(R.string.cant_write_off_description)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val delete by resourceDelegate.lazyString(R.string.delete)
    val defect by resourceDelegate.lazyString(R.string.defect)
    private val confirmDeleteStack by resourceDelegate.lazyString(R.string.confirm_delete_stack)
    private val addToWriteOff by resourceDelegate.lazyString(R.string.add_to_write_off)
    private val totalQuantity by resourceDelegate.lazyString(R.string.total_quantity)
    private val stock by resourceDelegate.lazyString(R.string.balance)
    private val writtenOff by resourceDelegate.lazyString(R.string.written_off)
    private val deleteAll by resourceDelegate.lazyString(R.string.delete_all)
    private val addExpiration by resourceDelegate.lazyString(R.string.add_expiration_date_item)

    /**
     * Set by createInitState during construction, which reads several lazy resources, so the
     * delegate must resolve them at that point.
     */
    override var state = createInitState()

    /**
     * Stores and returns the fully rebuilt state; reasons are used only to look up the chosen
     * reason's description, so a null list or one without the chosen id leaves the reason filter
     * without a value.
     */
    fun updateItem(
        productData: ProductData,
        reasons: List<WriteOffReason>?,
    ): ResultWrapper.Data<WriteOffDetailsUIState> {
        state = state.copy(
            toolbarTitle = productData.name,
            items = createItems(productData, reasons),
            footerData = createFooterData(productData),
        )
        return ResultWrapper.Data(state)
    }

    fun getDeleteStackTitle(
        date: LocalDateTime
    ): String {
        // The delete word, a space, the date formatted with DD_MM_YYYY, then a question mark.
        return "$delete ${date.format(DateTimePattern.DD_MM_YYYY)}?"
    }

    fun getDeleteStackMessage(
        date: LocalDateTime
    ): String {
        // The formatted date is wrapped in literal double quotes after the confirmation text.
        return "$confirmDeleteStack \"${date.format(DateTimePattern.DD_MM_YYYY)}\""
    }

    fun updateButton(data: ProductData): ResultWrapper.Data<WriteOffDetailsUIState> {
        val buttonData = createFooterData(data)
        state = state.copy(footerData = buttonData)
        // The stored state keeps its title and items, but the returned value is a new state with
        // only footerData set, so the caller gets just the footer change.
        return ResultWrapper.Data(WriteOffDetailsUIState(footerData = buttonData))
    }

    /**
     * Always exactly one button with BUTTON_ID; null data yields a disabled button, since
     * isButtonEnabled needs non-empty stacks.
     */
    private fun createFooterData(data: ProductData?) = FooterData(
        buttons = listOf(
            ButtonData(
                buttonId = BUTTON_ID,
                title = addToWriteOff,
                isEnabled = data.isButtonEnabled()
            )
        )
    )

    private fun createInitState() = WriteOffDetailsUIState(
        items = createItems(),
        footerData = createFooterData(null)
    )

    // Enabled only when every stack has a positive quantity and a date, and a reason and a defect are chosen
    private fun ProductData?.isButtonEnabled(): Boolean =
        !this?.stacks.isNullOrEmpty()
                && this?.stacks?.all { (it.quantity ?: 0f) > 0f && it.expirationDate != null } == true
                && !this?.chosenReasonId.isNullOrBlank()
                && !this?.defect.isNullOrBlank()

    /**
     * Null defaults let the initial state reuse the same layout with placeholder values.
     */
    private fun createItems(
        productData: ProductData? = null,
        reasons: List<WriteOffReason>? = null,
    ): List<AdapterItem> = buildList {
        add(
            ProductHeaderDataItem(
                productData?.categoryName ?: "-",
                productData?.article?.let {
                    // The article is inserted into the PLU string resource; a missing article or
                    // category is shown as a dash.
                    resourceDelegate.getString(R.string.plu, it)
                } ?: "-",
                productData?.status == BasketItemStatus.WORKED_OUT,
                productData?.photo,
            )
        )
        addAll(createDescriptionItems(productData))
        add(SeparatorItem())
        // Matches the chosen reason id against the supplied reasons; with no match the description
        // is null and the filter shows no value.
        val description = reasons?.find { it.id == productData?.chosenReasonId }?.description
        add(FilterItem(REASON_FILTER_DATA, reasonOfWriteOff, R.drawable.ic_arrow_down_24, description))
        add(SeparatorItem())
        add(FilterItem(DEFECT_FILTER_DATA, defect, R.drawable.ic_arrow_down_24, productData?.defect))
        // The written-off header with its delete-all button appears only when at least one stack
        // exists.
        if (!productData?.stacks.isNullOrEmpty()) {
            add(SeparatorItem())
            add(
                HeaderWithButtonItem(
                    title = writtenOff,
                    buttonText = deleteAll,
                    margins = Margins(defaultMargin, marginTopBottom, defaultMargin, marginTopBottom)
                )
            )
        }
        // Null stacks add nothing here, and an empty list adds no rows either.
        createStackItems(productData)?.let { addAll(it) }
        add(SeparatorItem())
        // A new random id is generated on every rebuild, so this row never keeps a stable id
        // across updates.
        add(
            ClickableViewItem(
                UUID.randomUUID().toString(),
                addExpiration,
                R.drawable.ic_add,
                R.color.greenLight
            )
        )
        add(SeparatorItem())
    }

    /**
     * One row per stack; the date description and its colour are computed only when daysToMarkdown
     * is known, otherwise both are null, and unit text is the unit's string resource.
     */
    private fun createStackItems(productData: ProductData?): List<ExpirationDateProductStackViewItem>? =
        productData?.stacks?.map {
            ExpirationDateProductStackViewItem(
                id = it.id,
                date = it.expirationDate?.format(DateTimePattern.DD_MM_YYYY),
                dateDescription = productData.daysToMarkdown?.let { daysToMarkdown ->
                    expirationDateProvider.getExpirationDateDescription(it.daysNumberBeforeExpire, daysToMarkdown)
                },
                dateDescriptionColor = productData.daysToMarkdown?.let { daysToMarkdown ->
                    expirationDateProvider.getExpirationDateDescriptionColor(it.daysNumberBeforeExpire, daysToMarkdown)
                },
                quantity = it.quantity,
                unit = productData.unit,
                unitString = productData.unit?.let { unit -> resourceDelegate.getString(unit.strRsId) },
                daysNumberBeforeExpire = it.daysNumberBeforeExpire,
                isNew = it.isNew,
                paddings = Paddings(marginOneAndHalf, 0.toPx(), 4.toPx(), defaultMargin)
            )
        }

    /**
     * Two name/value rows split by an inset separator: total quantity through getQuantity and
     * stock through getStockString.
     */
    private fun createDescriptionItems(productData: ProductData? = null): List<AdapterItem> =
        listOf(
            NameWithValueItem(
                name = totalQuantity,
                value = getQuantity(productData?.quantity, productData?.unit),
                margins = Margins(defaultMargin, marginTopBottom, defaultMargin, marginTopBottom)
            ),
            SeparatorItem(startMargin = defaultMargin, endMargin = defaultMargin),
            NameWithValueItem(
                name = stock,
                value = getStockString(productData?.stock, productData?.unit, resourceDelegate::getString),
                margins = Margins(defaultMargin, marginTopBottom, defaultMargin, marginTopBottom)
            )
        )

    private fun getQuantity(quantity: Float?, unit: ProductUnit?) =
        when {
            // Kilogram quantities use the weight string, falling back to 1 when it is null; other
            // units truncate, so 2.7 shows as 2; a null quantity shows 1.
            quantity != null && unit == ProductUnit.KG -> quantity.toWeightString() ?: "1"
            quantity != null -> quantity.toInt().toString()
            else -> "1"
        }

}

private const val DEFAULT_QUANTITY = 1f
/**
 * Identifier of the single footer button.
 */
private const val BUTTON_ID = 0
