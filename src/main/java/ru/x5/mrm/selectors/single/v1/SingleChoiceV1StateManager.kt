/*
 * Builds the row list for a choice sheet. Each ChoiceModel becomes a check box row when isMulti is
 * true, or a radio button row otherwise. A title row and a separator go in front, and the list is
 * stored in state together with a footer button built once. updateState is the single public entry
 * point and returns a new ChoiceV1UIState holding the same items and button.
 */
package ru.x5.mrm.selectors.single.v1

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.choice.CheckBoxRightItem
import ru.x5.mrm.delegates.v1.choice.ChoiceItemImage
import ru.x5.mrm.delegates.v1.choice.RadioButtonRightItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.selectors.single.v1.model.ChoiceModel
import ru.x5.mrm.selectors.single.v1.model.ChoiceV1UIState

/**
 * Id of the footer apply button; the manager creates only this one button.
 */
private const val APPLY_BUTTON_ID = 0

class SingleChoiceV1StateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<ChoiceV1UIState>() {

    override var state = ChoiceV1UIState()

    /**
     * Read lazily from resources; defaultMargin drops the fraction, so 16.7 becomes 16.
     */
    private val defaultMarginDelegate = resourceDelegate.lazyDimension(R.dimen.default_margin_v1)
    private val defaultMargin get() = defaultMarginDelegate.value.toInt()

    private val buttonReadyTitleDelegate = resourceDelegate.lazyString(R.string.ready_state)
    private val buttonReadyTitle get() = buttonReadyTitleDelegate.value

    /**
     * Built on the first updateState call and reused afterwards, so the ready title is read from
     * resources only once.
     */
    private val button by lazy {
        ButtonFooterV1.PrimaryButton(APPLY_BUTTON_ID, buttonReadyTitle)
    }

    fun updateState(
        choiceModelList: List<ChoiceModel>,
        title: String,
        isMulti: Boolean
    ): ResultWrapper<ChoiceV1UIState> {
        val adapterItems = mutableListOf<AdapterItem>()
        // Rows keep the caller's order in choiceModelList.
        choiceModelList.forEach { adapterItems += mapToAdapterItem(isMulti, it) }
        val items = composeAdapterItems(title, adapterItems)
        state = state.copy(items = items, button = button)
        // Wraps a new instance made from the just-updated state rather than state itself.
        return ResultWrapper.Data(ChoiceV1UIState(state.items, state.button))
    }

    private fun composeAdapterItems(
        title: String,
        items: List<AdapterItem>
    ): List<AdapterItem> {
        // The title goes at index 0 and the separator at index 1, followed by the choice rows;
        // three choices give five items.
        val mutableList = mutableListOf<AdapterItem>()
        mutableList.add(
            TitleItem(
                title = title,
                margins = Margins(
                    defaultMargin,
                    defaultMargin,
                    null,
                    defaultMargin
                )
            )
        )
        mutableList.add(
            SeparatorItem()
        )
        mutableList.addAll(items)

        return mutableList
    }

    /**
     * Both branches pass the same id, title, checked flag and icon; only the row type differs.
     */
    private fun mapToAdapterItem(isMulti: Boolean, item: ChoiceModel): AdapterItem =
        if (isMulti) {
            CheckBoxRightItem(
                id = item.id,
                title = item.title,
                isChecked = item.isChecked,
                image = ChoiceItemImage.Res(item.iconRes)
            )
        } else {
            RadioButtonRightItem(
                id = item.id,
                title = item.title,
                isChecked = item.isChecked,
                image = ChoiceItemImage.Res(item.iconRes)
            )
        }
}
