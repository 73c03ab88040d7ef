/*
 * Lists the markdown screen identifiers; declaration order fixes each ordinal.
 */
package ru.x5.mrm.markdown.ui

enum class Screens {
    MAIN, DETAIL, DETAIL_SCAN, DETAIL_SCAN_DELETE, MARKDOWN_DELETE_SCAN, FILTER, PRE_DETAIL_SCAN
}
