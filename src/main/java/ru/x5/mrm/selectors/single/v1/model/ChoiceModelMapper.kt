/*
 * Turns sheet data into ChoiceModel rows in the order of data.items. A row is checked only when
 * its id is in checkedItemIdList; ids not found among the items are ignored.
 */
package ru.x5.mrm.selectors.single.v1.model

import ru.x5.mrm.selectors.single.v1.ChoiceBottomSheetWithFooterV1

object ChoiceModelMapper : (ChoiceBottomSheetWithFooterV1.Data) -> List<ChoiceModel> {
    override fun invoke(data: ChoiceBottomSheetWithFooterV1.Data): List<ChoiceModel> =
        data.items.map { item ->
            ChoiceModel(
                id = item.id,
                title = item.title,
                iconRes = item.iconRes,
                isChecked = item.id in data.checkedItemIdList
            )
        }
}
