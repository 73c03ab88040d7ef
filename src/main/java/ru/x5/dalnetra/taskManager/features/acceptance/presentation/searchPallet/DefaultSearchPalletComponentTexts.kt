/*
 * Loads the pallet search screen's localized strings from Compose resources. Each function
 * suspends while its string is read. The two PLU texts fill one format argument: the first takes
 * one code from a list, and the second takes a string the caller has already built.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_not_found
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_plu_not_found
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__products_plu_not_found

import org.jetbrains.compose.resources.getString

internal suspend fun productNotFoundText(): String =
    getString(Res.string.features_acceptance__product_not_found)

internal suspend fun okText(): String =
    getString(Res.string.features_acceptance__ok)

/**
 * Only the first code is formatted in. The list must not be empty, because first() throws
 * NoSuchElementException on an empty list.
 */
internal suspend fun productPluNotFoundText(notFoundPlus: List<String>): String =
    getString(Res.string.features_acceptance__product_plu_not_found, notFoundPlus.first())

internal suspend fun productsPluNotFoundText(plus: String): String =
    getString(Res.string.features_acceptance__products_plu_not_found, plus)
