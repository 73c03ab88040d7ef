/*
 * Navigation events for the screen, as a sealed hierarchy so a `when` over them can be exhaustive.
 * Targets without arguments are singleton objects, and the rest carry their arguments as fields.
 */
package ru.x5.mrm.markdown.ui.main.model

// События навигации экрана
sealed class MarkdownRouteEvent {
    object OpenScan : MarkdownRouteEvent()
    object Back : MarkdownRouteEvent()
    class DeleteScan(val markdownId: Int, val productName: String, val productPlu: String): MarkdownRouteEvent()
    object GkAuthScreen : MarkdownRouteEvent()
    class Filter(val filter: UiMarkdownFilter) : MarkdownRouteEvent()
    class Detail(val productId: String) : MarkdownRouteEvent()
    class Gallery(
        val photoPaths: List<String>,
        val currentPosition: Int,
    ) : MarkdownRouteEvent()
}
