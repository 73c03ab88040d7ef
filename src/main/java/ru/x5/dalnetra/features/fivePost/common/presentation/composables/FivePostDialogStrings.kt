package ru.x5.dalnetra.features.fivePost.common.presentation.composables

/**
 * Строки для диалогов
 */
data class FivePostDialogStrings(
    val yes: String,
    val no: String,
    val confirm: String,
    val ok: String,
    val warningTitle: String,
    val successTitle: String,
    val redirectionTitle: String,
    val noSpaceOnShelf: String
)
