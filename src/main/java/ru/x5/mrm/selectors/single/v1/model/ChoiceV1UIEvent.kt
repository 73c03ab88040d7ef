/*
 * Selector actions: Init carries the sheet data, Check names one item by id, and Accept carries
 * nothing.
 */
package ru.x5.mrm.selectors.single.v1.model

import ru.x5.mrm.selectors.single.v1.ChoiceBottomSheetWithFooterV1

sealed class ChoiceV1UIEvent {
    class Init(val data: ChoiceBottomSheetWithFooterV1.Data) : ChoiceV1UIEvent()
    class Check(val itemId: Int) : ChoiceV1UIEvent()
    object Accept : ChoiceV1UIEvent()
}
