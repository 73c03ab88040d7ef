/*
 * Holds fixed locator strings for the digital core card's states and buttons, such as shimmer,
 * searching, error and retry. Each starts with DigitalCoreCard_ so that it differs from other
 * components' locators.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.locators

object DigitalCoreCardLocators {
    const val INITIAL = "DigitalCoreCard_Initial"
    const val SHIMMER = "DigitalCoreCard_Shimmer"
    const val SEARCHING = "DigitalCoreCard_Searching"
    const val LOADED = "DigitalCoreCard_Loaded"
    const val ERROR = "DigitalCoreCard_Error"
    const val READY = "DigitalCoreCard_Ready"
    const val RETRY = "DigitalCoreCard_Retry"
    const val CHECKING_STATUS = "DigitalCoreCard_CheckingStatus"
}
