/*
 * Holds three composable lambdas as fields of a single object, so each lambda instance is built
 * once when the object is first used and is then reused wherever it is referenced. Two of them
 * draw small icons from the app theme: a data-matrix icon inside an elevated square surface, which
 * must run in a Box scope, and a filled cross icon. The third lays out a column of
 * MarkdownInGKCard samples. Each sample gets a hand-built UiMarkdownInGK and no-op callbacks, to
 * show how the card renders under different combinations of flags and prices. The fields share no
 * state and can be used in any order.
 */
package ru.x5.mrm.markdown.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownInGK
import java.time.LocalDateTime

/**
 * The member names are in backticks because they contain characters such as dollar signs and minus
 * signs, which plain Kotlin identifiers cannot hold.
 */
object `ComposableSingletons$MarkdownInGKCardKt` {
    /**
     * Declared with a BoxScope receiver so the inner icon can call Modifier.align, which means it
     * can only be used as content of a layout that provides BoxScope. The surface is sized to the
     * theme's icon size, so the 24-size data-matrix icon is centred inside that square with the
     * smallest theme elevation.
     */
    internal val `lambda$1631009464`: @Composable BoxScope.() -> Unit = {
        Surface(
            modifier = Modifier
                .size(AppTheme.dimens.size.icon),
            shape = AppTheme.shapes.small,
            color = AppTheme.colors.surface,
            elevation = AppTheme.elevations.smallest
        ) {
            Icon(
                icon = AppTheme.icons.x24.dataMatrix,
                modifier = Modifier.align(Alignment.Center),
                tint = AppTheme.colors.iconPrimary
            )
        }
    }

    /**
     * Plain composable with no receiver and no modifier, so its size and placement are left to
     * whatever hosts it. The secondary tint sets it apart from the primary-tinted icon above.
     */
    internal val `lambda$1778698988`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.crossFilled,
            tint = AppTheme.colors.iconSecondary
        )
    }

    // Sample cards in their different states
    internal val `lambda$-112792810`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.background5
                )
        ) {
            // The column repeats the Box's background5 colour and fills the width, while each card
            // paints its own surface colour. The dp8 gaps between cards therefore show background5
            // as separators. Cards are stacked directly rather than keyed, so the repeated ids
            // below (1 three times, 4 twice) do not conflict here.
            Column(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.background5
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
            ) {
                // Baseline case: a piece-unit item with allowUpdate false and every other optional
                // flag left at its default. The date comes from LocalDateTime.now(), so the time
                // is read again each time this lambda composes.
                MarkdownInGKCard(
                    model = UiMarkdownInGK(
                        id = 1,
                        name = "Напиток COCA-COLA газ.ж/б 0.33л",
                        code = "1863",
                        imageUrl = "",
                        amount = 1.0f,
                        unit = ProductUnit.ST,
                        date = LocalDateTime.now(),
                        displayTotalPrice = 100.0f,
                        price = 69.99f,
                        allowUpdate = false
                    ),
                    modifier = Modifier
                        .background(
                            color = AppTheme.colors.surface
                        ),
                    onPhotoIdentificationIconClick = {  },
                    onDeleteCLick = {  },
                    onAcceptCLick = {  },
                    onDeclineCLick = {  },
                    onCardClick = {  },
                    onExpandChange = {  }
                )
                // Same item as above with only allowUpdate switched to true, which isolates the
                // effect of that flag on the card.
                MarkdownInGKCard(
                    model = UiMarkdownInGK(
                        id = 1,
                        name = "Напиток COCA-COLA газ.ж/б 0.33л",
                        code = "1863",
                        imageUrl = "",
                        amount = 1.0f,
                        unit = ProductUnit.ST,
                        date = LocalDateTime.now(),
                        displayTotalPrice = 100.0f,
                        price = 69.99f,
                        allowUpdate = true
                    ),
                    modifier = Modifier
                        .background(
                            color = AppTheme.colors.surface
                        ),
                    onPhotoIdentificationIconClick = {  },
                    onDeleteCLick = {  },
                    onAcceptCLick = {  },
                    onDeclineCLick = {  },
                    onCardClick = {  },
                    onExpandChange = {  }
                )
                // Adds isProcessing = true to the updatable item, to show the processing state of
                // a card that allows updates.
                MarkdownInGKCard(
                    model = UiMarkdownInGK(
                        id = 1,
                        name = "Напиток COCA-COLA газ.ж/б 0.33л",
                        code = "1863",
                        imageUrl = "",
                        amount = 1.0f,
                        unit = ProductUnit.ST,
                        date = LocalDateTime.now(),
                        displayTotalPrice = 100.0f,
                        price = 69.99f,
                        allowUpdate = true,
                        isProcessing = true
                    ),
                    modifier = Modifier
                        .background(
                            color = AppTheme.colors.surface
                        ),
                    onPhotoIdentificationIconClick = {  },
                    onDeleteCLick = {  },
                    onAcceptCLick = {  },
                    onDeclineCLick = {  },
                    onCardClick = {  },
                    onExpandChange = {  }
                )
                // Weight-based item with an amount of 0.5 in KG units, needRemarkPz set, and
                // isProcessing given explicitly as false. It covers a fractional amount with the
                // remark flag on.
                MarkdownInGKCard(
                    model = UiMarkdownInGK(
                        id = 2,
                        name = "Виноград красный Ред Глоб 1кг",
                        code = "133",
                        imageUrl = "",
                        amount = 0.5f,
                        unit = ProductUnit.KG,
                        date = LocalDateTime.now(),
                        displayTotalPrice = 500.0f,
                        price = 399.99f,
                        needRemarkPz = true,
                        allowUpdate = true,
                        isProcessing = false
                    ),
                    modifier = Modifier
                        .background(
                            color = AppTheme.colors.surface
                        ),
                    onPhotoIdentificationIconClick = {  },
                    onDeleteCLick = {  },
                    onAcceptCLick = {  },
                    onDeclineCLick = {  },
                    onCardClick = {  },
                    onExpandChange = {  }
                )
                // Uses positional arguments: after the model and modifier comes a Boolean set to
                // true, which the named calls above omit and so leave at its default. It is
                // followed by six empty lambdas bound to the callback parameters in their declared
                // order. Reordering those parameters in MarkdownInGKCard would change which no-op
                // fills which callback. The large price and total (69000.99 and 10000.0) put wide
                // numbers into the layout.
                MarkdownInGKCard(
                    UiMarkdownInGK(
                        id = 3,
                        name = "Напиток COCA-COLA газ.ж/б 0.33л",
                        code = "1863",
                        imageUrl = "",
                        amount = 1.0f,
                        unit = ProductUnit.ST,
                        date = LocalDateTime.now(),
                        displayTotalPrice = 10000.0f,
                        price = 69000.99f,
                        allowUpdate = true
                    ),
                    Modifier
                        .background(
                            color = AppTheme.colors.surface
                        ),
                    true,
                    {  },
                    {  },
                    {  },
                    {  },
                    {  },
                    {  }
                )
                // The price is null here, so this card shows how a missing price renders, together
                // with isOutdated = true.
                MarkdownInGKCard(
                    UiMarkdownInGK(
                        id = 4,
                        name = "Виноград красный Ред Глоб 1кг",
                        code = "133",
                        imageUrl = "",
                        amount = 0.5f,
                        unit = ProductUnit.KG,
                        date = LocalDateTime.now(),
                        displayTotalPrice = 500.0f,
                        price = null,
                        allowUpdate = true,
                        isOutdated = true
                    ),
                    Modifier
                        .background(
                            color = AppTheme.colors.surface
                        ),
                    true,
                    {  },
                    {  },
                    {  },
                    {  },
                    {  },
                    {  }
                )
                // Same id 4 and null price as the previous card, but with isProcessing true and
                // isOutdated false, so the two cards differ only in those two flags.
                MarkdownInGKCard(
                    UiMarkdownInGK(
                        id = 4,
                        name = "Виноград красный Ред Глоб 1кг",
                        code = "133",
                        imageUrl = "",
                        amount = 0.5f,
                        unit = ProductUnit.KG,
                        date = LocalDateTime.now(),
                        displayTotalPrice = 500.0f,
                        price = null,
                        allowUpdate = true,
                        isProcessing = true,
                        isOutdated = false
                    ),
                    Modifier
                        .background(
                            color = AppTheme.colors.surface
                        ),
                    true,
                    {  },
                    {  },
                    {  },
                    {  },
                    {  },
                    {  }
                )
            }
        }
    }
}
