/*
 * Holds three ready-made composable lambdas for a product card screen: a framed Data Matrix icon,
 * a crossed-circle icon, and a column of seven MarkdownInGKCard instances. The first two only draw
 * an icon in theme colours. The third builds fixed UiMarkdownInGK samples and empty callbacks.
 * Each sample changes one or two inputs against the first card: selection, highlighting, unit and
 * quantity, processed state, a missing price, or the enabled flags. Nothing here holds state
 * beyond the remembered no-op callbacks, and no lambda depends on another.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.cicCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.markDatamatrix
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownInGK

/**
 * Kept as an object so each lambda is created once and the same instance is reused wherever it is
 * referenced; callers read the fields directly and do not call any function on the object.
 */
object ComposableSingletonsMarkdownInGKCard {
    /**
     * Has a BoxScope receiver because Modifier.align inside it only exists in that scope, so it
     * can only be invoked as the content of a Box. The Surface is a square of the m12 spacing
     * token with small rounded corners, and the icon is centred inside it. The tonal elevation
     * reuses the m1 spacing token as its Dp value.
     */
    internal val lambda862448597: @Composable BoxScope.() -> Unit = {
        Surface(
            modifier = Modifier.size(HaloTheme.spacings.m12),
            shape = HaloTheme.shapes.small,
            color = HaloTheme.colors.surfaceContainerLow,
            tonalElevation = HaloTheme.spacings.m1,
            content = {
                Icon(
                    modifier = Modifier.align(Alignment.Center),
                    imageVector = HaloIcons.X24.markDatamatrix,
                    tint = HaloTheme.colors.onSurfaceVariant
                )
            }
        )
    }

    /**
     * Plain icon with no size or modifier of its own, so its size and placement come from wherever
     * the caller puts it; only the tint is fixed to onSurfaceVariant.
     */
    internal val lambda142217226: @Composable () -> Unit = {
        Icon(
            imageVector = LegacyIcons.X24.cicCrossFilled,
            tint = HaloTheme.colors.onSurfaceVariant
        )
    }

    /**
     * The outer Box and the Column both paint surfaceContainerLow, while each card paints surface
     * over it. The m4 spacing between cards therefore shows as strips of the container colour. The
     * Column fills the width and wraps its height, so the Box grows with the number of cards.
     */
    internal val lambda156085528: @Composable () -> Unit = {
        Box(Modifier.background(HaloTheme.colors.surfaceContainerLow)) {
            // Alignment.Start keeps cards narrower than the column on the leading edge. The cards
            // are stacked in source order with no lazy loading, so all seven are composed at once.
            Column(
                modifier = Modifier
                    .background(HaloTheme.colors.surfaceContainerLow)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.Start
            ) {
                // Baseline sample: a piece-unit item (ProductUnit.ST, quantity 1.0) with an old
                // price of 100 and a price of 69.99, not selected. Every handler is wrapped in
                // remember so the same empty lambda is passed on each recomposition. creationDate
                // is not remembered, so LocalDateTime.now() is evaluated again every time this
                // content recomposes.
                MarkdownInGKCard(
                    gk = UiMarkdownInGK(
                        id = 1,
                        title = "Напиток COCA-COLA газ.ж/б 0.33л",
                        articleNumber = "1863",
                        subtitle = "",
                        quantity = 1.0f,
                        productUnit = ProductUnit.ST,
                        creationDate = LocalDateTime.now(),
                        oldPrice = 100f,
                        price = 69.99f,
                        isSelected = false
                    ),
                    modifier = Modifier.background(HaloTheme.colors.surface),
                    onCardClick = remember { {} },
                    onIconClick = remember { {} },
                    onToggleClick = remember { {} },
                    onMinusBtnClick = remember { {} },
                    onPlusBtnClick = remember { {} },
                    onToggle = remember { { _: Boolean -> } }
                )
                // Identical to the card above except isSelected is true, so the two differ only in
                // the selected state; it also reuses id 1.
                MarkdownInGKCard(
                    gk = UiMarkdownInGK(
                        id = 1,
                        title = "Напиток COCA-COLA газ.ж/б 0.33л",
                        articleNumber = "1863",
                        subtitle = "",
                        quantity = 1.0f,
                        productUnit = ProductUnit.ST,
                        creationDate = LocalDateTime.now(),
                        oldPrice = 100f,
                        price = 69.99f,
                        isSelected = true
                    ),
                    modifier = Modifier.background(HaloTheme.colors.surface),
                    onCardClick = remember { {} },
                    onIconClick = remember { {} },
                    onToggleClick = remember { {} },
                    onMinusBtnClick = remember { {} },
                    onPlusBtnClick = remember { {} },
                    onToggle = remember { { _: Boolean -> } }
                )
                // Same item again, selected and with isHighlighted set, isolating the highlighted
                // look on top of selection.
                MarkdownInGKCard(
                    gk = UiMarkdownInGK(
                        id = 1,
                        title = "Напиток COCA-COLA газ.ж/б 0.33л",
                        articleNumber = "1863",
                        subtitle = "",
                        quantity = 1.0f,
                        productUnit = ProductUnit.ST,
                        creationDate = LocalDateTime.now(),
                        oldPrice = 100f,
                        price = 69.99f,
                        isSelected = true,
                        isHighlighted = true
                    ),
                    modifier = Modifier.background(HaloTheme.colors.surface),
                    onCardClick = remember { {} },
                    onIconClick = remember { {} },
                    onToggleClick = remember { {} },
                    onMinusBtnClick = remember { {} },
                    onPlusBtnClick = remember { {} },
                    onToggle = remember { { _: Boolean -> } }
                )
                // Weight-based sample: ProductUnit.KG with quantity 0.5 and isProcessed set. The
                // card receives a fractional quantity and the processed state together, with an
                // old price of 500 and a price of 399.99.
                MarkdownInGKCard(
                    gk = UiMarkdownInGK(
                        id = 2,
                        title = "Виноград красный Ред Глоб 1кг",
                        articleNumber = "133",
                        subtitle = "",
                        quantity = 0.5f,
                        productUnit = ProductUnit.KG,
                        creationDate = LocalDateTime.now(),
                        oldPrice = 500f,
                        price = 399.99f,
                        isProcessed = true,
                        isSelected = true
                    ),
                    modifier = Modifier.background(HaloTheme.colors.surface),
                    onCardClick = remember { {} },
                    onIconClick = remember { {} },
                    onToggleClick = remember { {} },
                    onMinusBtnClick = remember { {} },
                    onPlusBtnClick = remember { {} },
                    onToggle = remember { { _: Boolean -> } }
                )
                // Large-number sample with an old price of 10000 and a price of 69000.99, so the
                // price is the larger of the two. As a Float, 69000.99 is held as 69000.9921875,
                // because at that size Float steps by 0.0078125. isEnabled = true is passed to the
                // card itself here, separate from any flag on the item.
                MarkdownInGKCard(
                    gk = UiMarkdownInGK(
                        id = 3,
                        title = "Напиток COCA-COLA газ.ж/б 0.33л",
                        articleNumber = "1863",
                        subtitle = "",
                        quantity = 1.0f,
                        productUnit = ProductUnit.ST,
                        creationDate = LocalDateTime.now(),
                        oldPrice = 10000f,
                        price = 69000.99f,
                        isSelected = true
                    ),
                    modifier = Modifier.background(HaloTheme.colors.surface),
                    isEnabled = true,
                    onCardClick = remember { {} },
                    onIconClick = remember { {} },
                    onToggleClick = remember { {} },
                    onMinusBtnClick = remember { {} },
                    onPlusBtnClick = remember { {} },
                    onToggle = remember { { _: Boolean -> } }
                )
                // Sample with price = null, so the card has only the old price of 500 to show.
                // isEnabled is true both on the item and on the card.
                MarkdownInGKCard(
                    gk = UiMarkdownInGK(
                        id = 4,
                        title = "Виноград красный Ред Глоб 1кг",
                        articleNumber = "133",
                        subtitle = "",
                        quantity = 0.5f,
                        productUnit = ProductUnit.KG,
                        creationDate = LocalDateTime.now(),
                        oldPrice = 500f,
                        price = null,
                        isSelected = true,
                        isEnabled = true
                    ),
                    modifier = Modifier.background(HaloTheme.colors.surface),
                    isEnabled = true,
                    onCardClick = remember { {} },
                    onIconClick = remember { {} },
                    onToggleClick = remember { {} },
                    onMinusBtnClick = remember { {} },
                    onPlusBtnClick = remember { {} },
                    onToggle = remember { { _: Boolean -> } }
                )
                // Shares id 4 and the same product with the card above, but sets isHighlighted and
                // turns the item's isEnabled to false while the card's own isEnabled stays true.
                // Comparing it with the card above shows the effect of the item-level flag alone.
                MarkdownInGKCard(
                    gk = UiMarkdownInGK(
                        id = 4,
                        title = "Виноград красный Ред Глоб 1кг",
                        articleNumber = "133",
                        subtitle = "",
                        quantity = 0.5f,
                        productUnit = ProductUnit.KG,
                        creationDate = LocalDateTime.now(),
                        oldPrice = 500f,
                        price = null,
                        isSelected = true,
                        isHighlighted = true,
                        isEnabled = false
                    ),
                    modifier = Modifier.background(HaloTheme.colors.surface),
                    isEnabled = true,
                    onCardClick = remember { {} },
                    onIconClick = remember { {} },
                    onToggleClick = remember { {} },
                    onMinusBtnClick = remember { {} },
                    onPlusBtnClick = remember { {} },
                    onToggle = remember { { _: Boolean -> } }
                )
            }
        }
    }
}
