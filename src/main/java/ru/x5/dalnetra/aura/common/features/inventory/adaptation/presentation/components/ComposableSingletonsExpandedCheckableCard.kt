/*
 * Holds two composable lambdas, each kept as a top-level value so every reference reads the same
 * lambda instance. One draws a divider whose height comes from the theme spacing m4 and whose
 * color is the lowest surface-container color. The other renders ExpandedCheckableCardList with
 * four fixed groups of one item each, plus a check-change handler that ignores its arguments.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.AdditionalData
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.AdditionalType
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.ExpandedCheckableCardData
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.ExpandedCheckableCardItemData
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The receiver is LazyItemScope, so this lambda can only be invoked where such a scope exists,
 * such as item content inside a lazy list. The body uses nothing from that scope and only emits
 * the divider.
 */
internal val `expandedCheckableCardDividerLambda`: @Composable LazyItemScope.() -> Unit =
    {
        Divider(
            modifier = Modifier.height(HaloTheme.spacings.m4),
            color = HaloTheme.colors.surfaceContainerLowest,
        )
    }

/**
 * All four groups share one title string and differ only in their single item. The item id
 * changes, as does the signed quantity label with its type: the "-3" labels pair with
 * AdditionalType.ERROR and the "+5" and "+10" labels pair with SUCCESS. The last Boolean
 * alternates false, true, false, true.
 */
internal val `expandedCheckableCardListPreviewLambda`: @Composable FlowColumnScope.() -> Unit =
    {
        ExpandedCheckableCardList(
            items = listOf(
                ExpandedCheckableCardData(
                    "Напитки, соки, воды (2)",
                    listOf(
                        ExpandedCheckableCardItemData("434235235", "32529", null, "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л", ProductUnit.ST, AdditionalData("-3 шт.", AdditionalType.ERROR), false),
                    ),
                ),
                ExpandedCheckableCardData(
                    "Напитки, соки, воды (2)",
                    listOf(
                        ExpandedCheckableCardItemData("43423523", "32529", null, "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л", ProductUnit.ST, AdditionalData("+5 шт.", AdditionalType.SUCCESS), true),
                    ),
                ),
                ExpandedCheckableCardData(
                    "Напитки, соки, воды (2)",
                    listOf(
                        ExpandedCheckableCardItemData("4342355", "32529", null, "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л", ProductUnit.ST, AdditionalData("-3 шт.", AdditionalType.ERROR), false),
                    ),
                ),
                ExpandedCheckableCardData(
                    "Напитки, соки, воды (2)",
                    listOf(
                        ExpandedCheckableCardItemData("4342", "32529", null, "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л", ProductUnit.ST, AdditionalData("+10 шт.", AdditionalType.SUCCESS), true),
                    ),
                ),
            ),
            onCheckedChange = remember { { _: String, _: Boolean -> } },
        )
    }
