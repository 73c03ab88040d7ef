/*
 * Defines two composable lambdas that draw placeholder shapes for process cards.
 * ProcessPlaceholderCardContent centres a circular placeholder of icon size above a rounded bar.
 * It sits inside dp12 horizontal, dp16 top and dp12 bottom theme padding, with dp4 spacing between
 * the two shapes. ProcessPlaceholderCardsContent puts three ProcessPlaceholderCard composables in
 * a Row. It uses the same equal-width, equal-height layout as the process card row: weight(1f) and
 * fillMaxHeight under an IntrinsicSize.Min row height.
 */
package ru.x5.una.features.main.presentation.v2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme

/**
 * Заглушка содержимого карточки процесса: круглая иконка и строка заголовка.
 */
internal val ProcessPlaceholderCardContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(horizontal = UnaTheme.dimens.offset.dp12)
            .padding(
                top = UnaTheme.dimens.offset.dp16,
                bottom = UnaTheme.dimens.offset.dp12,
            ),
        verticalArrangement = Arrangement.spacedBy(
            UnaTheme.dimens.offset.dp4,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentPadding is set to an empty PaddingValues, giving zero padding around the circle.
        // The bar below leaves placeholder's contentPadding at its default.
        Box(
            modifier = Modifier
                .size(UnaTheme.dimens.size.icon)
                .placeholder(
                    visible = true,
                    shape = CircleShape,
                    contentPadding = PaddingValues(),
                ),
        )
        // The bar has no content, so sizeIn(minHeight = 24.dp) is what gives it height.
        // fillMaxWidth(0.8f) takes 80% of the available width: with 100 dp available, the bar is
        // 80 dp wide.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .sizeIn(minHeight = 24.dp)
                .placeholder(visible = true, shape = UnaTheme.shapes.extraSmall),
        )
    }
}

/**
 * Ряд из трёх заглушек [ProcessPlaceholderCard] одинаковой ширины и высоты.
 */
internal val ProcessPlaceholderCardsContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = UnaTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
    ) {
        // weight(1f) on each of the three placeholders splits the width left after the two dp4
        // gaps into equal thirds.
        ProcessPlaceholderCard(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
        )
        ProcessPlaceholderCard(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
        )
        // fillMaxHeight on every placeholder stretches it to the intrinsic row height, so all
        // three match the tallest one.
        ProcessPlaceholderCard(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
        )
    }
}
