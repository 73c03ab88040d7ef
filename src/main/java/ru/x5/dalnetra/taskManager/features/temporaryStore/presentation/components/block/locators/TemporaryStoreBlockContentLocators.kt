/*
 * Holds fixed string tags that name each element of the temporary store block card and, in
 * InfoSheet, each element of its information sheet, all sharing the TemporaryStoreBlock_ prefix.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.locators

internal object TemporaryStoreBlockContentLocators {

    const val CARD = "TemporaryStoreBlock_Card"
    const val TITLE = "TemporaryStoreBlock_Title"
    const val HELP = "TemporaryStoreBlock_Help"
    const val STORE = "TemporaryStoreBlock_Store"
    const val STORE_ADDRESS = "TemporaryStoreBlock_StoreAddress"
    const val TIMER = "TemporaryStoreBlock_Timer"

    /**
     * These tags use the same prefix as the card tags, so each value must stay distinct from them;
     * TITLE here differs from the outer TITLE only by its InfoSheet part.
     */
    object InfoSheet {
        const val SHEET = "TemporaryStoreBlock_InfoSheet"
        const val TITLE = "TemporaryStoreBlock_InfoSheetTitle"
        const val ACCESS = "TemporaryStoreBlock_InfoSheetAccess"
        const val START = "TemporaryStoreBlock_InfoSheetStart"
        const val END = "TemporaryStoreBlock_InfoSheetEnd"
        const val CONFIRM = "TemporaryStoreBlock_InfoSheetConfirm"
    }
}
