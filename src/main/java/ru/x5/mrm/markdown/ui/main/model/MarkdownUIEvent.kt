/*
 * Screen events raised by the UI, as a sealed hierarchy so a handler can match them exhaustively.
 * Events without arguments are data objects, which gives them a readable toString and equality by
 * type. Events with arguments are plain classes, so two instances holding the same values are not
 * equal.
 */
package ru.x5.mrm.markdown.ui.main.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

// События экрана
sealed class MarkdownUIEvent {
    data object Init: MarkdownUIEvent()
    data object GkAuthSuccess: MarkdownUIEvent()
    class ScanResult(val barcode: UiBarcode): MarkdownUIEvent()
    data object AddProduct: MarkdownUIEvent()
    class FilterItemClick(val categoryId: Int): MarkdownUIEvent()
    class FilterItemDeleteClick(val categoryId: Int): MarkdownUIEvent()
    data object FilterResetAll: MarkdownUIEvent()
    class ApplyFilter(val filter: UiMarkdownFilter): MarkdownUIEvent()
    data object MarkdownCreated: MarkdownUIEvent()
    class MarkdownInGKClick(val markdownId: Int) : MarkdownUIEvent()
    class MarkdownInGKLongClick(val markdownId: Int) : MarkdownUIEvent()
    class MarkdownInGKCheck(val markdownId: Int) : MarkdownUIEvent()
    class MarkdownInGKDeleteClick(val markdownId: Int) : MarkdownUIEvent()
    class MarkdownInGKPhotoClick(val markdownId: Int) : MarkdownUIEvent()
    /**
     * Carries the new reveal state itself rather than a toggle, so the receiver can set the card's
     * state directly.
     */
    class MarkdownInGKCardRevealed(val markdownId: Int, val revealed: Boolean) : MarkdownUIEvent()
    data object MarkdownDeleted: MarkdownUIEvent()
    data object RetryLoadMarkdownsInGk: MarkdownUIEvent()

    /**
     * Every event from here to the end carries no arguments.
     */
    data object CheckListClick: MarkdownUIEvent()
    data object Scan: MarkdownUIEvent()
    data object CloseClick: MarkdownUIEvent()
    data object BackClick: MarkdownUIEvent()
    data object DeleteClick: MarkdownUIEvent()
    data object FilterClick: MarkdownUIEvent()
}
