/*
 * Defines composable lambdas as top-level values for a playground screen: icon and bottom-bar
 * slots, spacer and chip rows for lazy list items, and an indexed text row. Each value is built
 * once, so every reference passes the same lambda instance. The lazy-item values take a
 * LazyItemScope receiver and the chevron takes a RowScope receiver, so they can only be invoked
 * inside those scopes. Only the chip row keeps state, and that state is local to it.
 */
package ru.x5.una.playground.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.components.chip.UnaChipDefaults
import ru.x5.una.ui.components.chip.UnaIconChip
import ru.x5.una.ui.components.chip.UnaTextChip
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.chevron1Down
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/**
 * Each property below carries the same suppression, since these vals hold composable lambdas
 * rather than plain data.
 */
@Suppress("ktlint:standard:property-naming")
internal val arrowBackIcon: @Composable () -> Unit = { Icon(UnaTheme.icons.x24.arrowBack) }

@Suppress("ktlint:standard:property-naming")
internal val cameraIcon: @Composable () -> Unit = { Icon(UnaTheme.icons.x24.camera) }

@Suppress("ktlint:standard:property-naming")
internal val searchIcon: @Composable () -> Unit = { Icon(UnaTheme.icons.x24.search) }

@Suppress("ktlint:standard:property-naming")
internal val bottomBar: @Composable () -> Unit = { UnaStubBottomBar() }

/**
 * Three other spacers below use this same dp8 height. They are separate vals, so one gap can
 * change without moving the others.
 */
@Suppress("ktlint:standard:property-naming")
internal val topSpacerItem: @Composable LazyItemScope.() -> Unit =
    { Spacer(Modifier.height(UnaTheme.dimens.offset.dp8)) }

/**
 * The four selection flags are held with remember, not saved state. They last only while this item
 * stays composed and start false again when it is recreated.
 */
@Suppress("ktlint:standard:property-naming")
internal val chipsItem: @Composable LazyItemScope.() -> Unit = {
    var selectedChipFirst by remember { mutableStateOf(false) }
    var selectedChipSecond by remember { mutableStateOf(false) }
    var selectedChipThird by remember { mutableStateOf(false) }
    var selectedChipFourth by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side)
            .clip(UnaTheme.shapes.large)
            .background(UnaTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Bottom alignment lines up chips of different heights along their lower edge. Consecutive
        // chips are spaced dp8 apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UnaTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
            verticalAlignment = Alignment.Bottom,
        ) {
            // A click flips the flag, so false becomes true and a second click restores false.
            UnaTextChip(
                text = AnnotatedString("Text"),
                selected = selectedChipFirst,
                secondaryText = AnnotatedString("2"),
                selectedIcon = UnaTheme.icons.x16.chevronDown,
                onClick = { selectedChipFirst = !selectedChipFirst },
            )
            UnaIconChip(
                icon = UnaTheme.icons.x16.check,
                selected = selectedChipSecond,
                onClick = { selectedChipSecond = !selectedChipSecond },
            )
            // Identical to the chip above except for the multi-choice colors, which show how that
            // palette differs.
            UnaIconChip(
                icon = UnaTheme.icons.x16.cross,
                selected = selectedChipThird,
                onClick = { selectedChipThird = !selectedChipThird },
                colors = UnaChipDefaults.unaIconChipMultiChoiceColors(),
            )
            // Close always clears selection instead of toggling it. If the chip is selected, close
            // sets it to false, and closing again leaves it false.
            UnaTextChip(
                text = AnnotatedString("Text"),
                selected = selectedChipFourth,
                secondaryText = AnnotatedString("999+"),
                closeIcon = UnaTheme.icons.x16.crossFilled,
                onClose = { selectedChipFourth = false },
                onClick = { selectedChipFourth = !selectedChipFourth },
                colors = UnaChipDefaults.unaTextChipMultiChoiceColors(),
            )
        }
    }
}

@Suppress("ktlint:standard:property-naming")
internal val spacerAfterChipsItem: @Composable LazyItemScope.() -> Unit =
    { Spacer(Modifier.height(UnaTheme.dimens.offset.dp8)) }

/**
 * The fully qualified Icon call targets a different function than the imported theme Icon, and it
 * takes its image from UnaIcons rather than the theme.
 */
@Suppress("ktlint:standard:property-naming")
internal val chevronIcon: @Composable (RowScope.() -> Unit) = {
    ru.x5.una.ui.icons.Icon(UnaIcons.x24.chevron1Down)
}

@Suppress("ktlint:standard:property-naming")
internal val spacerAfter375Item: @Composable (LazyItemScope.() -> Unit) =
    { Spacer(Modifier.height(UnaTheme.dimens.offset.dp8)) }

@Suppress("ktlint:standard:property-naming")
internal val spacerAfter439Item: @Composable (LazyItemScope.() -> Unit) =
    { Spacer(Modifier.height(UnaTheme.dimens.offset.dp8)) }

/**
 * The index appears only in the label, so index 3 renders "Item 3".
 */
@Suppress("ktlint:standard:property-naming")
internal val textItems: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    Column(
        modifier = Modifier
            .animateItem()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(UnaTheme.dimens.offset.dp8),
            text = "Item $index",
            style = UnaTheme.typography.bodyMedium,
            color = UnaTheme.colors.contentPrimary,
        )
        // Every row, including the last, ends with a divider.
        HorizontalDivider(
            color = UnaTheme.colors.divider,
        )
    }
}
