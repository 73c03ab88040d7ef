/*
 * Lists the navigation actions the scan screen can ask for: leaving with a result or going back,
 * opening the GK auth screen or the app settings, opening bottom sheets, and restoring an alcohol
 * stamp. Objects carry no data, while classes carry what the target needs.
 */
package ru.x5.mrm.markdown.ui.scan.add.model

import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData

sealed class MarkdownDetailScanRouteEvent {
    object GkAuthScreen : MarkdownDetailScanRouteEvent()
    class Result(
        val markdownDetailScanData: MarkdownDetailScanData
    ) : MarkdownDetailScanRouteEvent()
    object Back : MarkdownDetailScanRouteEvent()
    /**
     * Carries the CIS and typed product, which is the same pair that AddExpirationDateToCis takes.
     */
    class OpenNoExpirationDateBottomSheet(
        val cis: String,
        val typedProduct: MarkdownTypedProduct
    ) : MarkdownDetailScanRouteEvent()
    object OpenNoCisBottomSheet : MarkdownDetailScanRouteEvent()
    object OpenEnterManuallyBottomSheet : MarkdownDetailScanRouteEvent()
    object OpenAppSettings : MarkdownDetailScanRouteEvent()
    /**
     * Only plu is required here; name, category and photo may be null.
     */
    class RestoreAlcoholStamp(
        val plu: String,
        val name: String?,
        val categoryName: String?,
        val photoUrl: String?
    ) : MarkdownDetailScanRouteEvent()
}
