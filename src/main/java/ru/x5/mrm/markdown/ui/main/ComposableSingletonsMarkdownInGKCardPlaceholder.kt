/*
 * Supplies ready-made composable lambdas for a loading placeholder and its preview. Two BoxScope
 * lambdas draw shimmer blocks: one circular and icon-sized, one a 70 by 10 dp rectangle with the
 * small theme shape. Both force the placeholder on, filled with background10 and shimmering with
 * the surface colour. The third lambda stacks MarkdownInGKCardPlaceholder, a divider and a
 * MarkdownInGKCard filled with sample data, so the loading and loaded layouts can be compared.
 */
package ru.x5.mrm.markdown.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownInGK

/**
 * Each val is built once, when the object is first used, so every caller shares the same lambda
 * instance rather than making a new one per composition.
 */
internal object `ComposableSingletons$MarkdownInGKCardPlaceholderKt` {

    // Round shimmering icon placeholder
    internal val `lambda$1757963659`: @Composable BoxScope.() -> Unit = {
        Box(
            Modifier
                .size(AppTheme.dimens.size.icon)
                .placeholder(
                    true,
                    AppTheme.colors.background10,
                    CircleShape,
                    PlaceholderHighlight.shimmer(AppTheme.colors.surface),
                )
        )
    }

    // Small rectangular shimmering text placeholder
    internal val `lambda$_1354770902`: @Composable BoxScope.() -> Unit = {
        Box(
            Modifier
                .size(70.dp, 10.dp)
                .placeholder(
                    true,
                    AppTheme.colors.background10,
                    AppTheme.shapes.small,
                    PlaceholderHighlight.shimmer(AppTheme.colors.surface),
                )
        )
    }

    // Preview content: a placeholder card followed by a filled sample card
    internal val `lambda$_1225854683`: @Composable () -> Unit = {
        Box {
            // wrapContentHeight lets the column's height follow the two cards and the divider
            // instead of stretching to the Box.
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.background5)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The loading state sits first, so it appears directly above the filled card it
                // stands in for.
                MarkdownInGKCardPlaceholder()
                // Separates the placeholder from the sample card.
                ContentDivider()
                // The date comes from LocalDateTime.now() each time this runs. The no-op callbacks
                // are kept in remember so recomposition passes the same instances to the card.
                MarkdownInGKCard(
                    UiMarkdownInGK(
                        1,
                        "\u041d\u0430\u043f\u0438\u0442\u043e\u043a COCA-COLA \u0433\u0430\u0437.\u0436/\u0431 0.33\u043b",
                        "1863",
                        "",
                        1.0f,
                        ProductUnit.ST,
                        LocalDateTime.now(),
                        100.0f,
                        69.99f,
                    ),
                    Modifier.background(AppTheme.colors.surface),
                    onClick = remember { {} },
                    onPrintClick = remember { {} },
                    onEditClick = remember { {} },
                    onDeleteClick = remember { {} },
                    onInfoClick = remember { {} },
                    onCheckedChange = remember { { _: Boolean -> } },
                )
            }
        }
    }
}
