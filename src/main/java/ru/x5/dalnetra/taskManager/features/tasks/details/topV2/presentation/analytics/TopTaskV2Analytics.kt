/*
 * Lists the screen's tracked user actions, one method per click or navigation event. The task
 * screen component calls each one at the moment its action happens.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics

interface TopTaskV2Analytics {
    fun scannerButtonClicked()
    fun notOnShelfButtonClicked()
    fun notInStockButtonClick()
    fun isInStockButtonClick()
    fun putOnShelfFinishedButtonClick()
    fun autoAdaptationConfirmed()
    fun autoAdaptationDeclined()
    fun productPhotoClicked()
    fun productPrintButtonClicked()
    fun movementsButtonClicked()
    fun successfulScanNavigationToTopTask()
}
