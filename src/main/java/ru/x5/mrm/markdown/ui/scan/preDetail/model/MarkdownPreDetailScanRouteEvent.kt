/*
 * Navigation targets the pre-detail scan screen can emit. Only MarkdownDetail carries data, the
 * domain product to open; the rest are singletons with no arguments.
 */
package ru.x5.mrm.markdown.ui.scan.preDetail.model

import ru.x5.mrm.markdown.domain.MarkdownTypedProduct

sealed class MarkdownPreDetailScanRouteEvent {

    class MarkdownDetail(val markdownTypedProduct: MarkdownTypedProduct) : MarkdownPreDetailScanRouteEvent()
    object OpenAppSettings : MarkdownPreDetailScanRouteEvent()
    object OpenEnterManuallyBottomSheet : MarkdownPreDetailScanRouteEvent()
    object Back : MarkdownPreDetailScanRouteEvent()
    object GkAuthScreen : MarkdownPreDetailScanRouteEvent()

}
