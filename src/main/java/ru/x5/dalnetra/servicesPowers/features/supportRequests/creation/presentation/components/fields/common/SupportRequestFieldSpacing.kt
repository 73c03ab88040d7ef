/*
 * Supplies the spacing values and modifiers for the support-request form fields, each read from
 * the theme's spacing scale during composition. Several values are aliases: fieldSectionGap and
 * screenBottomContentGap both resolve through verticalFieldGap. Changing that one getter therefore
 * moves all three gaps. supportRequestFieldLayout combines a full-width layout, the overflow gap
 * and the caller's padding into one modifier chain.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal val verticalFieldGap: Dp
    @Composable get() = HaloTheme.spacings.m6

/**
 * Aliases verticalFieldGap, so sections are separated by the same m6 step as individual fields.
 */
internal val fieldSectionGap: Dp
    @Composable get() = verticalFieldGap

internal val fieldInnerVerticalGap: Dp
    @Composable get() = HaloTheme.spacings.m4

internal val fieldInnerHorizontalGap: Dp
    @Composable get() = HaloTheme.spacings.m2

internal val horizontalFieldGap: Dp
    @Composable get() = HaloTheme.spacings.m8

internal val fieldVisualOverflowGap: Dp
    @Composable get() = HaloTheme.spacings.m2

/**
 * Resolves through fieldSectionGap to verticalFieldGap, so the screen's bottom gap is also m6.
 */
internal val screenBottomContentGap: Dp
    @Composable get() = fieldSectionGap

internal val fieldContentPadding: PaddingValues
    @Composable get() {
        return PaddingValues(horizontal = horizontalFieldGap)
    }

@Composable
internal fun Modifier.supportRequestFieldLayout(
    contentPadding: PaddingValues,
): Modifier {
    // Both paddings add up. With fieldContentPadding, the content gets m8 on each side and an
    // extra m2 below that belongs to no caller.
    return this
        .fillMaxWidth()
        .padding(bottom = fieldVisualOverflowGap)
        .padding(contentPadding)
}

internal val fieldModifier: Modifier
    @Composable get() {
        return Modifier.fillMaxWidth()
    }
