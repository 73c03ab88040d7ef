/*
 * Builds the screen state for editing a disagreement act from an ActDisagreementDetailsWrapper.
 * update is the single entry point: it picks a subtitle from the act's position type, stores the
 * title, subtitle, adapter items and footer buttons in state, and returns them wrapped in
 * ResultWrapper.Data. The item list is assembled by composeItems from three section builders,
 * whose editable fields all go through inputTextItem and take their error text from the wrapper's
 * errors. Strings, dimensions and field margins are resolved lazily from resourceDelegate on first
 * use and reused by every later update.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.model.ActDisagreementDetailsEditButton
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.model.ActDisagreementDetailsEditInput
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.model.ActDisagreementDetailsEditUIState
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.validator.model.ActDisagreementDetailsWrapper
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.inputText.InputTextItem
import ru.x5.mrm.delegates.v1.text.FieldAdapterItem
import ru.x5.mrm.delegates.v1.text.FieldDropDownItem
import ru.x5.mrm.delegates.v1.text.TextCardAdapterItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

class ActDisagreementDetailsEditStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<ActDisagreementDetailsEditUIState>() {

    /**
     * Holds the last built screen; update replaces it on every call with a copy whose four display
     * fields are overwritten, so any other properties it has carry over from the previous state.
     */
    override var state: ActDisagreementDetailsEditUIState = ActDisagreementDetailsEditUIState()

    private val ttnNumberTitle: String by resourceDelegate.lazyString(R.string.ttn_number)
    private val supplierTitle: String by resourceDelegate.lazyString(R.string.supplier)
    private val palletDocTitle: String by resourceDelegate.lazyString(R.string.pallet_doc)
    private val palletActualTitle: String by resourceDelegate.lazyString(R.string.pallet_act)
    private val actCreatorTitle by resourceDelegate.lazyString(R.string.act_creator)
    private val carNumberTitle: String by resourceDelegate.lazyString(R.string.car_number)
    private val carTypeTitle: String by resourceDelegate.lazyString(R.string.car_type)
    private val carConditionTitle: String by resourceDelegate.lazyString(R.string.car_condition)
    private val commissionDecisionTitle: String by resourceDelegate.lazyString(R.string.commission_decision)
    private val directorTitle: String by resourceDelegate.lazyString(R.string.director)
    private val acceptorTitle: String by resourceDelegate.lazyString(R.string.acceptor)
    private val securityEmployeeTitle: String by resourceDelegate.lazyString(R.string.security_employee)
    private val driverTitle: String by resourceDelegate.lazyString(R.string.driver)
    private val productsInSupplyTitle by resourceDelegate.lazyString(R.string.products_in_supply)
    private val defectDescriptionTitle: String by resourceDelegate.lazyString(R.string.acts_disagreement_defect_description)
    private val dateReceivingTitle: String by resourceDelegate.lazyString(R.string.date_receiving)
    private val timeReceivingTitle: String by resourceDelegate.lazyString(R.string.time_receiving)

    private val saveButtonTitle: String by resourceDelegate.lazyString(R.string.save)
    private val sendButtonTitle: String by resourceDelegate.lazyString(R.string.send)

    private val actPositionTypeFrov: String by resourceDelegate.lazyString(R.string.acts_disagreement_type_frov)
    private val actPositionTypeNonFrov: String by resourceDelegate.lazyString(R.string.acts_disagreement_type_non_frov)

    private val marginHorizontal by resourceDelegate.lazyDimension(R.dimen.default_margin_v1)
    private val marginHorizontalHalf by resourceDelegate.lazyDimension(R.dimen.default_margin_half_v1)
    /**
     * Resolves to the same dimension as marginHorizontalHalf; it sets the height of every vertical
     * gap item in composeItems.
     */
    private val heightSpace by resourceDelegate.lazyDimension(R.dimen.default_margin_half_v1)
    private val marginBetweenFields by resourceDelegate.lazyDimension(R.dimen.margin_act_fields_v1)

    /**
     * Public and not read anywhere in this class, so callers can show the same localized text.
     */
    val actIsAlreadyOpenMessage: String by resourceDelegate.lazyString(R.string.acts_disagreement_in_process_error)
    val fieldsFillingErrorMessage: String by resourceDelegate.lazyString(R.string.acts_disagreement_fields_filling_error_message)

    /**
     * dd.MM.yyyy and HH:mm give the date field and the time field separate texts from one
     * timestamp.
     */
    private val dateFormatter = createDateFormatter("dd.MM.yyyy")
    private val timeFormatter = createDateFormatter("HH:mm")

    /**
     * Lazy because it reads the lazily resolved dimensions; paired fields copy it and replace only
     * the inner side with marginHorizontalHalf, so the two halves together leave one full margin
     * between neighbours.
     */
    private val fieldMargins by mainLazy {
        Margins(start = marginHorizontal, end = marginHorizontal, bottom = marginBetweenFields)
    }

    /**
     * Can only return Data; the validation outcome reaches the user solely through the error
     * messages already present in wrapper.errors.
     */
    fun update(wrapper: ActDisagreementDetailsWrapper): ResultWrapper<ActDisagreementDetailsEditUIState> {
        // Only FROV gets its own subtitle; any other position type shows the non-FROV text.
        val actPositionType = when (wrapper.act.positionType) {
            ActPositionType.FROV -> actPositionTypeFrov
            else -> actPositionTypeNonFrov
        }
        state = state.copy(
            title = wrapper.act.number,
            subtitle = actPositionType,
            items = composeItems(wrapper),
            footerButtons = createFooterButtons()
        )
        // A fresh instance is built from only the four fields just set, so any other properties of
        // the returned object take their constructor defaults rather than the values held in
        // state.
        return ResultWrapper.Data(
            ActDisagreementDetailsEditUIState(
                title = state.title,
                subtitle = state.subtitle,
                items = state.items,
                footerButtons = state.footerButtons
            )
        )
    }

    /**
     * Button ids are enum ordinals, so reordering ActDisagreementDetailsEditButton changes which
     * id maps to save or send; save is the secondary button and send is the primary one.
     */
    private fun createFooterButtons(): List<ButtonFooterV1.Button> = listOf(
        ButtonFooterV1.SecondaryButton(
            buttonId = ActDisagreementDetailsEditButton.SAVE.ordinal,
            title = saveButtonTitle
        ),
        ButtonFooterV1.PrimaryButton(
            buttonId = ActDisagreementDetailsEditButton.SEND.ordinal,
            title = sendButtonTitle
        )
    )

    /**
     * Produces, in order: a gap, the defect count card, then the general info, vehicle and
     * employee sections, each followed by a gap, so the list both starts and ends with a
     * SpaceItem.
     */
    private fun composeItems(wrapper: ActDisagreementDetailsWrapper): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        items += SpaceItem(heightSpace)
        // defectListSize is passed twice: once to choose the plural form and once as the format
        // argument, so a size of 3 selects the form for 3 and substitutes 3 into it.
        items += TextCardAdapterItem(
            title = productsInSupplyTitle,
            hint = resourceDelegate.getQuantityString(
                R.plurals.defect_count,
                wrapper.act.defectListSize,
                wrapper.act.defectListSize
            )
        )
        items += SpaceItem(heightSpace)

        items += composeInfoItems(wrapper)
        items += SpaceItem(heightSpace)

        items += composeCarInfoItems(wrapper)
        items += SpaceItem(heightSpace)

        items += composeEmployeeItems(wrapper)
        items += SpaceItem(heightSpace)

        return items
    }

    /**
     * The two weight-6 fields share one row, and the vehicle status field takes the default
     * full-row weight below them.
     */
    private fun composeCarInfoItems(wrapper: ActDisagreementDetailsWrapper): List<AdapterItem> {
        return listOf(
            inputTextItem(
                input = ActDisagreementDetailsEditInput.VEHICLE_NUMBER,
                hint = carNumberTitle,
                text = wrapper.act.vehicleNumber,
                errorMessage = wrapper.errors.vehicleNumber,
                itemWeight = 6,
                margins = fieldMargins.copy(end = marginHorizontalHalf)
            ),
            inputTextItem(
                input = ActDisagreementDetailsEditInput.VEHICLE_TYPE,
                hint = carTypeTitle,
                text = wrapper.act.vehicleType,
                errorMessage = wrapper.errors.vehicleType,
                itemWeight = 6,
                margins = fieldMargins.copy(start = marginHorizontalHalf)
            ),
            inputTextItem(
                input = ActDisagreementDetailsEditInput.VEHICLE_STATUS,
                hint = carConditionTitle,
                text = wrapper.act.vehicleStatus,
                errorMessage = wrapper.errors.vehicleStatus,
                margins = fieldMargins
            ),
        )
    }

    /**
     * Combines read-only fields (TTN number, supplier, receiving date and time, creator) with
     * editable pallet counts and the defect description, laid out as weight-6 pairs followed by
     * two full-row items.
     */
    private fun composeInfoItems(wrapper: ActDisagreementDetailsWrapper): List<AdapterItem> {
        return listOf(
            FieldAdapterItem(
                title = ttnNumberTitle,
                text = wrapper.act.ttnNumber,
                itemWeight = 6,
                margins = fieldMargins.copy(end = marginHorizontalHalf)
            ),
            FieldAdapterItem(
                title = supplierTitle,
                text = wrapper.act.supplier.getOrEmpty(),
                itemWeight = 6,
                margins = fieldMargins.copy(start = marginHorizontalHalf)
            ),
            FieldDropDownItem(
                id = "CREATED_DATE",
                title = dateReceivingTitle,
                text = wrapper.act.dateTime?.let { dateFormatter.get()?.format(it) } ?: "-",
                itemWeight = 6,
                margins = fieldMargins.copy(end = marginHorizontalHalf)
            ),
            FieldDropDownItem(
                id = "CREATED_TIME",
                title = timeReceivingTitle,
                text = wrapper.act.dateTime?.let { timeFormatter.get()?.format(it) } ?: "-",
                itemWeight = 6,
                margins = fieldMargins.copy(start = marginHorizontalHalf)
            ),
            inputTextItem(
                input = ActDisagreementDetailsEditInput.PALLET_PLAN,
                hint = palletDocTitle,
                text = wrapper.act.palletsPlan?.toString(),
                errorMessage = wrapper.errors.palletsPlan,
                itemWeight = 6,
                margins = fieldMargins.copy(end = marginHorizontalHalf)
            ),
            inputTextItem(
                input = ActDisagreementDetailsEditInput.PALLET_FACT,
                hint = palletActualTitle,
                text = wrapper.act.palletsFact?.toString(),
                errorMessage = wrapper.errors.palletsFact,
                itemWeight = 6,
                margins = fieldMargins.copy(start = marginHorizontalHalf)
            ),
            inputTextItem(
                input = ActDisagreementDetailsEditInput.DESCRIPTION,
                hint = defectDescriptionTitle,
                text = wrapper.act.defectDescription,
                errorMessage = null
            ),
            FieldAdapterItem(
                title = actCreatorTitle,
                text = wrapper.act.creator.getOrEmpty(),
                margins = fieldMargins
            )
        )
    }

    /**
     * Every employee field takes a full row; commission decision never shows an error, while
     * director, acceptor, security and driver take theirs from wrapper.errors.
     */
    private fun composeEmployeeItems(wrapper: ActDisagreementDetailsWrapper): List<AdapterItem> {
        return listOf(
            inputTextItem(
                input = ActDisagreementDetailsEditInput.COMMISSION_DECISION,
                hint = commissionDecisionTitle,
                text = wrapper.act.commissionDecision,
                errorMessage = null
            ),
            inputTextItem(
                input = ActDisagreementDetailsEditInput.DIRECTOR,
                hint = directorTitle,
                text = wrapper.act.director,
                errorMessage = wrapper.errors.director
            ),
            inputTextItem(
                input = ActDisagreementDetailsEditInput.ACCEPTOR,
                hint = acceptorTitle,
                text = wrapper.act.acceptor,
                errorMessage = wrapper.errors.acceptor
            ),
            inputTextItem(
                input = ActDisagreementDetailsEditInput.SECURITY,
                hint = securityEmployeeTitle,
                text = wrapper.act.security,
                errorMessage = wrapper.errors.security
            ),
            inputTextItem(
                input = ActDisagreementDetailsEditInput.DRIVER,
                hint = driverTitle,
                text = wrapper.act.driver,
                errorMessage = wrapper.errors.driver
            ),
        )
    }

    /**
     * The key is the enum constant's name, so renaming an ActDisagreementDetailsEditInput constant
     * changes the item key. The default weight of 12 equals two weight-6 items, which is a full
     * row. A null text is passed through as null.
     */
    private fun inputTextItem(
        input: ActDisagreementDetailsEditInput,
        hint: String,
        text: String?,
        errorMessage: String?,
        itemWeight: Int = 12,
        margins: Margins = fieldMargins
    ) = InputTextItem(
        id = input.name,
        text = text,
        hint = hint,
        errorMessage = errorMessage,
        margins = margins,
        itemWeight = itemWeight
    )
}
