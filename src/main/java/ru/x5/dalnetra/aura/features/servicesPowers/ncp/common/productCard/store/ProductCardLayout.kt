/*
 * Builds a clickable product card in Compose: a themed surface holds a padded column with a
 * square, rounded photo area, then the info content, then the action, with equal gaps between
 * them. The caller passes all three as composable lambdas; photo runs in a BoxScope so it can
 * align its own children, and info runs in a ColumnScope.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun ProductCardLayout(
    photo: @Composable BoxScope.() -> Unit,
    info: @Composable ColumnScope.() -> Unit,
    action: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onCardClick: () -> Unit
) {
    // The whole surface takes the click, so a tap on the photo or info calls onCardClick unless
    // that slot handles the tap itself.
    Surface(
        modifier = modifier,
        shape = HaloTheme.shapes.xxLarge,
        color = MaterialTheme.colorScheme.surfaceContainerLow,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        onClick = { onCardClick() }
    ) {
        // Every slot gets bodySmall as its default text style and can still set its own.
        ProvideTextStyle(HaloTheme.typography.bodySmall) {
            Column(
                modifier = Modifier.padding(HaloTheme.spacings.m4),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // aspectRatio(1f) makes this box a square as wide as the column; clip comes before
                // background so the fill follows the xLarge rounded shape.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .clip(HaloTheme.shapes.xLarge)
                        .background(MaterialTheme.colorScheme.surfaceContainerLowest)
                        .aspectRatio(1f),
                    content = photo
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                info()

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                action()
            }
        }
    }
}
