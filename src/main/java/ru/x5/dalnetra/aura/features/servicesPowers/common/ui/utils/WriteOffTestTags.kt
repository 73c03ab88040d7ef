/*
 * Holds tag strings for the write-off screens. These cover the documents list with its filter and
 * sort chips, the sort and status-filter bottom sheets, and the document details view with its
 * position cards. Every value starts with WriteOff_. Tags for parts inside a card add one more
 * underscore segment to the card's own string.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object WriteOffTestTags {
    // Documents
    const val DOCS_WORK_INFO_BANNER: String = "WriteOff_DocsWorkInfoBanner"
    const val DOCS_TITLE: String = "WriteOff_DocsTitle"
    const val DOCS_STATUS_FILTER_CHIP: String = "WriteOff_DocsStatusFilterChip"
    const val DOCS_SORT_CHIP: String = "WriteOff_DocsSortChip"

    /**
     * Tags for the list container, each document card and the loading placeholder that stands in
     * for a card.
     */
    const val DOCS_LIST: String = "WriteOff_DocsList"
    const val DOC_CARD: String = "WriteOff_DocCard"
    const val DOC_CARD_PLACEHOLDER: String = "WriteOff_DocCardPlaceholder"

    /**
     * The message and copy values end in MessageIcon and CopyIcon, which differ from their
     * constant names.
     */
    const val DOC_CARD_NUMBER: String = "WriteOff_DocCard_Number"
    const val DOC_CARD_MESSAGE: String = "WriteOff_DocCard_MessageIcon"
    const val DOC_CARD_COPY: String = "WriteOff_DocCard_CopyIcon"
    const val DOC_CARD_STATUS: String = "WriteOff_DocCard_Status"

    const val DOCS_EMPTY_STATE: String = "WriteOff_DocsEmptyState"

    const val DOCS_NOT_FOUND_STATE: String = "WriteOff_DocsNotFoundState"
    /**
     * The reset button sits inside the not-found state and has a tag of its own.
     */
    const val DOCS_NOT_FOUND_RESET_BUTTON: String = "WriteOff_DocsNotFoundResetButton"

    const val DOCS_ERROR_STATE: String = "WriteOff_DocsErrorState"
    /**
     * Marks the update button shown inside the error state.
     */
    const val DOCS_ERROR_UPDATE_BUTTON: String = "WriteOff_DocsErrorUpdateButton"

    // Documents sorting
    const val SORT_BOTTOM_SHEET: String = "WriteOff_SortBottomSheet"
    /**
     * The sort sheet offers a choice of field, either created-at or updated-at, a choice of
     * direction, either ascending or descending, and cancel and apply buttons.
     */
    const val SORT_CREATED_AT_ITEM: String = "WriteOff_SortCreatedAtItem"
    const val SORT_UPDATED_AT_ITEM: String = "WriteOff_SortUpdatedAtItem"
    const val SORT_ASC_BUTTON: String = "WriteOff_SortAscButton"
    const val SORT_DESC_BUTTON: String = "WriteOff_SortDescButton"
    const val SORT_CANCEL_BUTTON: String = "WriteOff_SortCancelButton"
    const val SORT_APPLY_BUTTON: String = "WriteOff_SortApplyButton"

    // Document status filter
    const val STATUS_FILTER_BOTTOM_SHEET: String = "WriteOff_StatusFilterBottomSheet"
    /**
     * One tag covers the status filter items; there are no separate tags for each status.
     */
    const val STATUS_FILTER_ITEM: String = "WriteOff_StatusFilterItem"

    const val STATUS_FILTER_CANCEL_BUTTON: String = "WriteOff_StatusFilterCancelButton"
    const val STATUS_FILTER_APPLY_BUTTON: String = "WriteOff_StatusFilterApplyButton"

    // Document info
    const val DOC_DETAILS_LOADING_STATE: String = "WriteOff_DocDetailsLoadingState"
    /**
     * Placeholders for the details card and for the position cards, used while the details load.
     */
    const val DOC_DETAILS_CARD_PLACEHOLDER: String = "WriteOff_DocDetailsCardPlaceholder"
    /**
     * Long values are wrapped onto the next line; the string itself is unchanged.
     */
    const val DOC_DETAILS_POSITION_CARD_PLACEHOLDER: String =
        "WriteOff_DocDetailsPositionCardPlaceholder"

    const val DOC_DETAILS_ERROR_STATE: String = "WriteOff_DocDetailsErrorState"

    const val DOC_DETAILS_CARD: String = "WriteOff_DocDetailsCard"
    const val DOC_DETAILS_COMMENT_BANNER: String = "WriteOff_DocDetailsCommentBanner"
    const val DOC_DETAILS_POSITIONS_TITLE: String = "WriteOff_DocDetailsPositionsTitle"
    const val DOC_DETAILS_POSITIONS_LIST: String = "WriteOff_DocDetailsPositionsList"
    const val DOC_DETAILS_POSITION_CARD: String = "WriteOff_DocDetailsPositionCard"
    /**
     * The position card's parts, namely class type, number, name, amount and expand icon, add
     * suffixes to the DOC_DETAILS_POSITION_CARD string.
     */
    const val DOC_DETAILS_POSITION_CARD_CLASS_TYPE: String =
        "WriteOff_DocDetailsPositionCard_ClassType"
    const val DOC_DETAILS_POSITION_CARD_NUMBER: String =
        "WriteOff_DocDetailsPositionCard_Number"
    const val DOC_DETAILS_POSITION_CARD_NAME: String =
        "WriteOff_DocDetailsPositionCard_Name"
    /**
     * The suffix in this value is lowercase amount, unlike the capitalized suffixes of the other
     * parts.
     */
    const val DOC_DETAILS_POSITION_CARD_AMOUNT: String =
        "WriteOff_DocDetailsPositionCard_amount"
    /**
     * Tag for the expand icon on a position card.
     */
    const val DOC_DETAILS_POSITION_CARD_EXPANDED_ICON: String =
        "WriteOff_DocDetailsPositionCard_ExpandedIcon"
}
