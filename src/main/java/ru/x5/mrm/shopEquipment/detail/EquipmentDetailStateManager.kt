/*
 * Turns an equipment detail, with its products and controls, into the screen's UI state: a title
 * and a flat list of adapter items for a detail card, then a products block, then a controls
 * block. Labels, colors and margins come lazily from the resource delegate, so each is resolved on
 * first use. The mutable state is shared by update and showAdditionalMenu, so the menu flag set by
 * one survives calls to the other. The remaining methods build the bottom-sheet buttons and the
 * formatted task and print messages.
 */
package ru.x5.mrm.shopEquipment.detail

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.adapter.model.TitleGroupWithCounterItem
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.shopEquipment.detail.EquipmentControlItem
import ru.x5.mrm.delegates.shopEquipment.detail.EquipmentControlPhotoItem
import ru.x5.mrm.delegates.shopEquipment.detail.EquipmentDetailItem
import ru.x5.mrm.delegates.shopEquipment.detail.EquipmentProductItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.shopEquipment.detail.domain.EquipmentDetailWithProductsAndControls
import ru.x5.mrm.shopEquipment.detail.domain.control.EquipmentControl
import ru.x5.mrm.shopEquipment.detail.domain.control.EquipmentControlResultType
import ru.x5.mrm.shopEquipment.detail.domain.detail.EquipmentDetail
import ru.x5.mrm.shopEquipment.detail.domain.detail.EquipmentDetailStateType
import ru.x5.mrm.shopEquipment.detail.domain.product.EquipmentProduct
import ru.x5.mrm.shopEquipment.detail.model.DialogButtonType
import ru.x5.mrm.shopEquipment.detail.model.EquipmentDetailUIState

class EquipmentDetailStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<EquipmentDetailUIState>() {

    /**
     * The detail state names below are lowercased by getStateName before display, whatever case
     * the resources use.
     */
    private val detailPlanned by resourceDelegate.lazyString(R.string.shop_equipment_detail_planned)
    private val detailActive by resourceDelegate.lazyString(R.string.shop_equipment_detail_active)
    private val detailInActive by resourceDelegate.lazyString(R.string.shop_equipment_detail_inactive)
    private val newCheckDtoTaskTitle by resourceDelegate.lazyString(R.string.shop_equipment_new_check_dto_task)
    private val printPassportTitle by resourceDelegate.lazyString(R.string.print_passport_dto)

    private val activeColor by resourceDelegate.lazyColor(R.color.green9F)
    private val inActiveColor by resourceDelegate.lazyColor(R.color.redEB)
    private val plannedColor by resourceDelegate.lazyColor(R.color.lightBlue)

    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    private val productsNotDisplayed by resourceDelegate.lazyString(R.string.shop_equipment_detail_products_not_displayed)
    private val productTitle by resourceDelegate.lazyString(R.string.shop_equipment_detail_product_title)

    private val control by resourceDelegate.lazyString(R.string.shop_equipment_detail_control)

    private val controlNotPassed by resourceDelegate.lazyString(R.string.shop_equipment_detail_not_passed)
    private val controlOnChecks by resourceDelegate.lazyString(R.string.shop_equipment_detail_on_check)
    private val controlCompleted by resourceDelegate.lazyString(R.string.shop_equipment_detail_completed)

    private val controlNotSpend by resourceDelegate.lazyString(R.string.shop_equipment_detail_control_not_spend)


    private val titleBackgroundColor by resourceDelegate.lazyColor(R.color.white)

    /**
     * These margins have no bottom; they go under the empty products message, where a SpaceItem
     * follows.
     */
    private val margins by mainLazy {
        Margins(
            start = defaultMargin,
            top = defaultMargin,
            end = defaultMargin,
            bottom = 0
        )
    }
    /**
     * These margins add a bottom margin because the empty controls message is the last item in the
     * list.
     */
    private val marginsBottom by mainLazy {
        Margins(
            start = defaultMargin,
            top = defaultMargin,
            end = defaultMargin,
            bottom = defaultMargin
        )
    }

    /**
     * Only update and showAdditionalMenu replace this state, each through copy, so each keeps the
     * fields the other set.
     */
    override var state: EquipmentDetailUIState = EquipmentDetailUIState()

    /**
     * The items come in a fixed order: detail card, space, products title with its count, products
     * or the empty message, space, controls title with its count, controls or the empty message.
     * Each title's counter is the list size as text, so an empty list shows "0" next to the empty
     * message.
     */
    fun update(equipmentDetailWithProductsAndControls: EquipmentDetailWithProductsAndControls): ResultWrapper.Data<EquipmentDetailUIState> {
        val title = equipmentDetailWithProductsAndControls.equipmentDetail.name
        val items = mutableListOf<AdapterItem>()

        items.add(mapToEquipmentDetailItem(equipmentDetailWithProductsAndControls.equipmentDetail))
        items.add(SpaceItem())

        // Блок товаров

        items.add(TitleGroupWithCounterItem(
            title = productTitle,
            counter = equipmentDetailWithProductsAndControls.equipmentProducts.size.toString(),
            backgroundColor = titleBackgroundColor
        ))

        if (equipmentDetailWithProductsAndControls.equipmentProducts.isEmpty()) {
            items.add(
                EmptyDataMessageItem(
                    message = productsNotDisplayed,
                    margins = margins
                )
            )
        } else {
            equipmentDetailWithProductsAndControls.equipmentProducts.forEachIndexed { index: Int, equipmentProduct: EquipmentProduct ->
                items.add(mapToEquipmentProductItem(equipmentProduct))
                // Separators go only between neighbours, never after the last entry. With three
                // products, indices 0 and 1 get a separator and index 2 does not, giving product,
                // separator, product, separator, product.
                if (index != equipmentDetailWithProductsAndControls.equipmentProducts.size - 1) {
                    items.add(SeparatorItem())
                }
            }
        }

        items.add(SpaceItem())

        // Блок контролей

        items.add(TitleGroupWithCounterItem(
            title = control,
            counter = equipmentDetailWithProductsAndControls.equipmentControls.size.toString(),
            backgroundColor = titleBackgroundColor
        ))

        // Controls are built the same way as products, but the empty message uses the margins with
        // a bottom margin.
        if (equipmentDetailWithProductsAndControls.equipmentControls.isEmpty()) {
            items.add(
                EmptyDataMessageItem(
                    message = controlNotSpend,
                    margins = marginsBottom
                )
            )
        } else {
            equipmentDetailWithProductsAndControls.equipmentControls.forEachIndexed { index: Int, equipmentControl: EquipmentControl ->
                items.add(mapToEquipmentControlItem(equipmentControl))
                if (index != equipmentDetailWithProductsAndControls.equipmentControls.size - 1) {
                    items.add(SeparatorItem())
                }
            }
        }


        // The stored state keeps its other fields, such as isMenuVisible, through copy. The
        // emitted state carries the menu flag too: the screen keeps only the latest state, so a
        // menu state that this update replaces before the screen reads it is not lost.
        state = state.copy(title = title, items = items)
        return ResultWrapper.Data(
            EquipmentDetailUIState(
                title = state.title,
                items = state.items,
                isMenuVisible = state.isMenuVisible
            )
        )

    }

    /**
     * The sheet has no title and always offers two buttons, new check task and then print
     * passport. Each button's id comes from DialogButtonType, so the handler can tell which one
     * was chosen.
     */
    fun getButtonsList(): SingleChoiceBottomSheet.DialogData =
        SingleChoiceBottomSheet.DialogData(
            title = null,
            buttons = buildList {
                add(
                    ButtonData(
                        buttonId = DialogButtonType.NEW_CHECK_DTO_TASK.id,
                        title = newCheckDtoTaskTitle,
                    )
                )
                add(
                    ButtonData(
                        buttonId = DialogButtonType.PRINT_PASSPORT.id,
                        title = printPassportTitle,
                    )
                )
            })

    /**
     * The given time is put into the new check task message as its format argument.
     */
    fun getCreateCheckDtoTaskMessage(time: String): String =
        resourceDelegate.getString(R.string.shop_equipment_new_check_dto_task_time_message, time)

    /**
     * Only the first call that finds the stored flag null records the flag; later calls leave the
     * stored value alone. The emitted state carries only the menu flag, with its other fields at
     * their constructor defaults. For example, a first call with true stores and emits true, and a
     * second call with false keeps true stored and emits null.
     */
    fun showAdditionalMenu(isVisible: Boolean): ResultWrapper.Data<EquipmentDetailUIState> {
        val isMenuInit = state.isMenuVisible != null
        if (!isMenuInit) {
            state = state.copy(isMenuVisible = isVisible)
        }
        return ResultWrapper.Data(
            EquipmentDetailUIState(
                isMenuVisible = if (isMenuInit) null else state.isMenuVisible
            )
        )
    }

    /**
     * A null state or any other value falls back to the inactive color.
     */
    private fun getStateColor(type: EquipmentDetailStateType?): Int = when (type) {
        EquipmentDetailStateType.ACTIVE -> activeColor
        EquipmentDetailStateType.INACTIVE -> inActiveColor
        EquipmentDetailStateType.PLANNED -> plannedColor
        else -> inActiveColor
    }

    /**
     * A null or unmatched state shows "-".
     */
    private fun getStateName(type: EquipmentDetailStateType?): String =
        when (type) {
            EquipmentDetailStateType.ACTIVE -> detailActive
            EquipmentDetailStateType.INACTIVE -> detailInActive
            EquipmentDetailStateType.PLANNED -> detailPlanned
            else -> "-"
        }.toDefaultLowerCase()


    /**
     * The state name and the state color both come from the same equipmentDetail.state, so they
     * always match.
     */
    private fun mapToEquipmentDetailItem(equipmentDetail: EquipmentDetail) = EquipmentDetailItem(
        id = equipmentDetail.id,
        name = equipmentDetail.name,
        photo = equipmentDetail.photo,
        startDate = equipmentDetail.startDate,
        endDate = equipmentDetail.endDate,
        state = getStateName(equipmentDetail.state),
        category = equipmentDetail.category,
        type = equipmentDetail.type,
        postAction = equipmentDetail.postAction,
        stateColor = getStateColor(equipmentDetail.state)
    )

    /**
     * The PLU is shown through the R.string.plu format string rather than as the raw value.
     */
    private fun mapToEquipmentProductItem(equipmentProduct: EquipmentProduct) =
        EquipmentProductItem(
            id = equipmentProduct.id,
            name = equipmentProduct.name,
            plu = resourceDelegate.getString(R.string.plu, equipmentProduct.plu),
            photo = equipmentProduct.photo
        )


    /**
     * Each photo of the control becomes its own EquipmentControlPhotoItem, and the result type
     * becomes a lowercased label.
     */
    private fun mapToEquipmentControlItem(equipmentControl: EquipmentControl) =
        EquipmentControlItem(
            id = equipmentControl.id,
            date = equipmentControl.date,
            photos = equipmentControl.photos.map { EquipmentControlPhotoItem(it) },
            result = getResultName(equipmentControl.result),
            comment = equipmentControl.comment
        )

    /**
     * Like getStateName, a null or unmatched result becomes "-", and the label is lowercased.
     */
    private fun getResultName(type: EquipmentControlResultType?): String =
        when (type) {
            EquipmentControlResultType.NOT_PASSED -> controlNotPassed
            EquipmentControlResultType.ON_CHECK -> controlOnChecks
            EquipmentControlResultType.COMPLETED -> controlCompleted
            else -> "-"
        }.toDefaultLowerCase()


    /**
     * The printer name goes into the passport print message as its format argument, unchanged even
     * when it is null.
     */
    fun getQuickPrintMessage(printerName: String?): String {
        return resourceDelegate.getString(R.string.passport_print_message, printerName)
    }
}
