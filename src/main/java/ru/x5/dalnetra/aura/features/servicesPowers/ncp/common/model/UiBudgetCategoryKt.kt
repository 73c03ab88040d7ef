/*
 * Maps each budget category to the icon and theme colour used to draw it. The extension is
 * composable because it reads HaloTheme.colors, so it can only be called from composable code.
 * JvmName fixes the name of the generated Java class.
 */
@file:JvmName("UiBudgetCategoryKt")

package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.circle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.pencil
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.store
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clear
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentList
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.study
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun UiBudgetCategory.getIconWithColor(): Pair<ImageVector, Color> {
    // The when covers every enum entry with no else branch, so a new category without a mapping
    // fails to compile.
    return when (this) {
        // Icons are taken from both the 16 and 24 sets.
        UiBudgetCategory.COMPUTER_TECHNICAL_EQUIPMENT -> HaloIcons.X16.printer to HaloTheme.colors.ext.color1High
        UiBudgetCategory.INVENTORY -> HaloIcons.X24.clear to HaloTheme.colors.ext.color4High
        // SPECIAL_CLOTHING and UNIFORMS return the same pair, so they look identical.
        UiBudgetCategory.SPECIAL_CLOTHING -> HaloIcons.X24.study to HaloTheme.colors.ext.color10High
        UiBudgetCategory.STATIONERY -> HaloIcons.X16.pencil to HaloTheme.colors.ext.color11High
        UiBudgetCategory.TRADE_AND_STORAGE_MATERIALS -> HaloIcons.X16.store to HaloTheme.colors.ext.color7High
        // CONSUMABLES and NORMATIVE_MATERIALS also share one pair; COMPUTER_TECHNICAL_EQUIPMENT
        // reuses color1High with a different icon.
        UiBudgetCategory.CONSUMABLES -> HaloIcons.X24.documentList to HaloTheme.colors.ext.color1High
        UiBudgetCategory.MATERIALS_BY_NEED -> HaloIcons.X24.document to HaloTheme.colors.ext.color4High
        UiBudgetCategory.UNIFORMS -> HaloIcons.X24.study to HaloTheme.colors.ext.color10High
        UiBudgetCategory.NORMATIVE_MATERIALS -> HaloIcons.X24.documentList to HaloTheme.colors.ext.color1High
        // Uses tertiary from the base palette rather than an ext colour.
        UiBudgetCategory.UNKNOWN -> HaloIcons.X16.circle to HaloTheme.colors.tertiary
    }
}
