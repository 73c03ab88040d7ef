/*
 * Builds composable lambdas that draw grey placeholder shapes and a column that stacks six
 * ProductCardPlaceholder variants using them as slots. Each slot is a Box sized from theme or
 * composition-local values and covered by the placeholder modifier in backgroundLevel1. Icon slots
 * are circles sized from LocalMinimumInteractiveComponentSize. Text slots are one bodyMedium line
 * high, converted from sp to dp through LocalDensity. Each slot lambda is passed to exactly one
 * card, and the column spaces the cards by dimens.dp12 on backgroundLevel0.
 */
package ru.x5.una.kmp.features.products.common.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.components.placeholder.placeholder
import ru.x5.una.kmp.ui.theme.UnaTheme

// Slot contents and the column of variants shown in the product card placeholder preview.
object ComposableSingletonsProductCardPlaceholderPreview {
    // Round icon placeholder, half the minimum interactive size.
    internal val leadingIcon1: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(LocalMinimumInteractiveComponentSize.current / 2)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = CircleShape,
                    contentPadding = PaddingValues()
                ),
        )
    }

    /**
     * Fixed 70 dp wide and one bodyMedium line high, with rounded corners from shapes.medium.
     * Unlike the icon slots it passes no contentPadding, so placeholder's default for that
     * parameter applies.
     */
    internal val trailingText1: @Composable BoxScope.() -> Unit = {
        // Height of a single bodyMedium text line.
        val body2Height = with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() }
        Box(
            modifier = Modifier
                .size(70.dp, body2Height)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = UnaTheme.shapes.medium
                ),
        )
    }

    /**
     * Same height rule as the trailing text, but 120 dp wide. It is used only as the center slot
     * of the fourth card, which has no leading or trailing slot.
     */
    internal val centerText: @Composable BoxScope.() -> Unit = {
        val body2Height = with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() }
        Box(
            modifier = Modifier
                .size(120.dp, body2Height)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = UnaTheme.shapes.medium
                ),
        )
    }

    /**
     * Same circle as leadingIcon1. If the local minimum size is 48 dp, for example, dividing by 2
     * gives a 24 dp circle. Passing empty PaddingValues keeps the placeholder from adding padding
     * around it.
     */
    internal val leadingIcon2: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(LocalMinimumInteractiveComponentSize.current / 2)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = CircleShape,
                    contentPadding = PaddingValues()
                ),
        )
    }

    /**
     * Same 70 dp by one-line bar as trailingText1. It is paired with leadingIcon2 in the fifth
     * card.
     */
    internal val trailingText2: @Composable BoxScope.() -> Unit = {
        val body2Height = with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() }
        Box(
            modifier = Modifier
                .size(70.dp, body2Height)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = UnaTheme.shapes.medium
                ),
        )
    }

    /**
     * Same circle again, used as the leading slot of the sixth card.
     */
    internal val leadingIcon3: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(LocalMinimumInteractiveComponentSize.current / 2)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = CircleShape,
                    contentPadding = PaddingValues()
                ),
        )
    }

    /**
     * Same bar again, used as the trailing slot of the sixth card.
     */
    internal val trailingText3: @Composable BoxScope.() -> Unit = {
        val body2Height = with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() }
        Box(
            modifier = Modifier
                .size(70.dp, body2Height)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = UnaTheme.shapes.medium
                ),
        )
    }

    /**
     * Height is one bodyMedium line and width is 70% of the incoming max width, so a 300 dp parent
     * gives a 210 dp bar. Unlike the other text slots, its width follows the parent instead of a
     * fixed dp value.
     */
    internal val bottomText: @Composable BoxScope.() -> Unit = {
        val bodyMediumHeight = with(LocalDensity.current) { UnaTheme.typography.bodyMedium.lineHeight.toDp() }
        Box(
            modifier = Modifier
                .height(bodyMediumHeight)
                .fillMaxWidth(0.7f)
                .placeholder(
                    visible = true,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = UnaTheme.shapes.medium
                ),
        )
    }

    /**
     * Has no BoxScope receiver, so it can be invoked from any composable to render all six
     * variants in one column.
     */
    internal val productCardPlaceholders: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(UnaTheme.colors.backgroundLevel0),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp12),
            horizontalAlignment = Alignment.Start
        ) {
            // Baseline card with the badge off and no slot content. showLoader is not passed, so
            // its default is used.
            ProductCardPlaceholder(
                showBadge = false
            )
            // Adds the leading icon and trailing text slots to the badge-less card.
            ProductCardPlaceholder(
                showBadge = false,
                leadingContent = leadingIcon1,
                trailingContent = trailingText1
            )
            // Turns the loader off and the badge on, with no slots.
            ProductCardPlaceholder(
                showLoader = false,
                showBadge = true
            )
            // Same as the previous card, plus centerText in the center slot.
            ProductCardPlaceholder(
                showLoader = false,
                showBadge = true,
                centerContent = centerText
            )
            // Badge on with leading and trailing slots. showLoader is left at its default.
            ProductCardPlaceholder(
                showBadge = true,
                leadingContent = leadingIcon2,
                trailingContent = trailingText2
            )
            // Fills every slot except center: leading icon, trailing text and the 70%-wide bottom
            // bar.
            ProductCardPlaceholder(
                showBadge = true,
                leadingContent = leadingIcon3,
                trailingContent = trailingText3,
                bottomContent = bottomText
            )
        }
    }
}
