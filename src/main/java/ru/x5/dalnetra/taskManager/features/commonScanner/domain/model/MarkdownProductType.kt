/*
 * Eight product kinds: piece or weight goods, each plain, CIS or CIS-required, plus alcohol and
 * alcohol sets.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

enum class MarkdownProductType {
    PIECE_PRODUCT, WEIGHT_PRODUCT, PIECE_CIS_PRODUCT, PIECE_CIS_REQUIRED_PRODUCT, WEIGHT_CIS_PRODUCT
    , WEIGHT_CIS_REQUIRED_PRODUCT, ALCOHOL, ALCOHOL_SET
}
