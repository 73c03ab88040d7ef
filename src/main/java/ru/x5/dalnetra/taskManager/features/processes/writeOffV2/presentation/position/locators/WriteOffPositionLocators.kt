/*
 * Holds fixed string tags for the write-off position screen's elements, so each element can be
 * found by a stable identifier. The screen's own controls share the "WriteOffPositionContent_"
 * prefix, while the nested groups use their own prefixes. Reason options are the only tags built
 * at runtime, from a reason code.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.locators

object WriteOffPositionLocators {
    const val SCREEN = "WriteOffPositionContent_Screen"
    const val BACK_BUTTON = "WriteOffPositionContent_BackButton"
    const val HISTORY_BUTTON = "WriteOffPositionContent_HistoryButton"
    const val DOCUMENT_NAME_FIELD = "WriteOffPositionContent_DocumentNameField"
    const val REASON_FIELD = "WriteOffPositionContent_ReasonField"
    const val ADD_BUTTON = "WriteOffPositionContent_AddButton"
    const val REPLACE_BUTTON = "WriteOffPositionContent_ReplaceButton"
    const val QUANTITY_INPUT = "WriteOffPositionContent_QuantityInput"
    const val TOTAL_QUANTITY_LABEL = "WriteOffPositionContent_TotalQuantityLabel"
    const val TOTAL_QUANTITY_VALUE = "WriteOffPositionContent_TotalQuantityValue"

    /**
     * Tags for the product header block; they use the "PositionHeader_" prefix rather than the
     * screen prefix.
     */
    object Header {
        const val PHOTO = "PositionHeader_Photo"
        const val PLU = "PositionHeader_Plu"
        const val PRODUCT_NAME = "PositionHeader_ProductName"
        const val STOCK = "PositionHeader_Stock"
        const val CONTAINER = "PositionHeader_Container"
    }

    object ReasonBottomSheet {
        const val BOTTOM_SHEET = "PositionReasonContent_BottomSheet"
        const val REASON_LIST = "PositionReasonContent_ReasonList"
        const val ACCEPT_BUTTON = "PositionReasonContent_AcceptButton"
        const val CANCEL_BUTTON = "PositionReasonContent_CancelButton"

        /**
         * Appends the code unchanged, so reasonCode "A" gives
         * "PositionReasonContent_ReasonOption_A"; options with the same code get the same tag.
         */
        fun reasonOption(reasonCode: String): String =
            "PositionReasonContent_ReasonOption_$reasonCode"
    }
}
