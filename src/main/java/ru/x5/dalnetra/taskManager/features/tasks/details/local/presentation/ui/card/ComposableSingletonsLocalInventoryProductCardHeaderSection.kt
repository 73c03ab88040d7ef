/*
 * Holds ready-made composable content for previewing the local inventory product card header in
 * several data states. There are three identical icon lambdas in BoxScope that draw a 24-size
 * image icon tinted with the theme's onSurfaceVariant colour. There are also six lambdas that each
 * render LocalInventoryProductCardHeaderSection with fixed sample data and empty button callbacks.
 * Each of those six is paired with a Surface lambda that uses it as content. Each Surface lambda
 * is declared after the header lambda it references, and top-level vals initialize in textual
 * order, so the referenced content already exists when the Surface lambda is built.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Has no content description, so accessibility services treat the icon as decorative; the tint
 * follows the theme, so it changes with the active colour scheme.
 */
internal val lambdaMinus1483821361: @Composable (BoxScope.() -> Unit) = @Composable {
    Icon(imageVector = HaloIcons.X24.Image, contentDescription = null, tint = HaloTheme.colors.onSurfaceVariant)
}

internal val lambda1987335120: @Composable (BoxScope.() -> Unit) = @Composable {
    Icon(imageVector = HaloIcons.X24.Image, contentDescription = null, tint = HaloTheme.colors.onSurfaceVariant)
}

internal val lambda1163524305: @Composable (BoxScope.() -> Unit) = @Composable {
    Icon(imageVector = HaloIcons.X24.Image, contentDescription = null, tint = HaloTheme.colors.onSurfaceVariant)
}

/**
 * Sample with an image URL and a piece-count quantity label; the left and right button handlers do
 * nothing, so tapping them in a preview has no effect.
 */
internal val lambda1040594783: @Composable (() -> Unit) = @Composable {
    LocalInventoryProductCardHeaderSection(card = UiProductCardHeader(
        taskItemId = "1",
        description = "Молоко Простоквашино ультрапастеризованное 1,5л",
        ogv = "80103808",
        quantityLabel = "Уч. ост. 120 шт.",
        imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg",
    ), onButtonLeftClicked = {
        
    }, onButtonRightClicked = {
        
    }, modifier = Modifier.padding(HaloTheme.spacings.m8))
}

/**
 * Padding on the Surface insets the surface itself, while the inner card adds its own m8 padding
 * inside it, so the card sits two m8 steps from the outer edge.
 */
internal val lambda853104410: @Composable (() -> Unit) = @Composable {
    Surface(modifier = Modifier.padding(HaloTheme.spacings.m8), color = HaloTheme.colors.surfaceContainerLow, content = lambda1040594783)
}

/**
 * Passes a null imageUrl, which exercises the header's no-image path, and a fractional weight
 * label instead of a piece count.
 */
internal val lambdaMinus1364845887: @Composable (() -> Unit) = @Composable {
    LocalInventoryProductCardHeaderSection(card = UiProductCardHeader(
        taskItemId = "1",
        description = "Яблоки Гренни Смит",
        ogv = "12345678",
        quantityLabel = "Уч. ост. 13,60 кг",
        imageUrl = null,
    ), onButtonLeftClicked = {
        
    }, onButtonRightClicked = {
        
    }, modifier = Modifier.padding(HaloTheme.spacings.m8))
}

/**
 * Same framing as the other Surface lambdas, applied to the no-image sample.
 */
internal val lambda861904166: @Composable (() -> Unit) = @Composable {
    Surface(modifier = Modifier.padding(HaloTheme.spacings.m8), color = HaloTheme.colors.surfaceContainerLow, content = lambdaMinus1364845887)
}

/**
 * Uses a long description, which exercises how the header lays out text that may need to wrap or
 * be cut off.
 */
internal val lambda1155660262: @Composable (() -> Unit) = @Composable {
    LocalInventoryProductCardHeaderSection(card = UiProductCardHeader(
        taskItemId = "1",
        description = "Пирожное Медвежонок Барни бисквитное с шоколадной начинкой и кремом 150г",
        ogv = "99999999",
        quantityLabel = "Уч. ост. 50 шт.",
        imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg",
    ), onButtonLeftClicked = {
        
    }, onButtonRightClicked = {
        
    }, modifier = Modifier.padding(HaloTheme.spacings.m8))
}

internal val lambda968169889: @Composable (() -> Unit) = @Composable {
    Surface(modifier = Modifier.padding(HaloTheme.spacings.m8), color = HaloTheme.colors.surfaceContainerLow, content = lambda1155660262)
}

internal val lambdaMinus1293086876: @Composable (() -> Unit) = @Composable {
    // Sets isMarked to false explicitly; the three earlier samples omit it and rely on the default
    // of UiProductCardHeader.
    LocalInventoryProductCardHeaderSection(card = UiProductCardHeader(
        taskItemId = "1",
        description = "Пирожное Медвежонок Барни бисквитное с шоколадной начинкой 150г",
        ogv = "80103808",
        quantityLabel = "Уч. ост. 120 шт.",
        imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg",
        isMarked = false,
    ), onButtonLeftClicked = {
        
    }, onButtonRightClicked = {
        
    }, modifier = Modifier.padding(HaloTheme.spacings.m8))
}

internal val lambda1873054687: @Composable (() -> Unit) = @Composable {
    Surface(modifier = Modifier.padding(HaloTheme.spacings.m8), color = HaloTheme.colors.surfaceContainerLow, content = lambdaMinus1293086876)
}

/**
 * Identical to the previous sample except that isMarked is true, so the two can be compared to see
 * only the marked-state difference.
 */
internal val lambdaMinus1635570613: @Composable (() -> Unit) = @Composable {
    LocalInventoryProductCardHeaderSection(card = UiProductCardHeader(
        taskItemId = "1",
        description = "Пирожное Медвежонок Барни бисквитное с шоколадной начинкой 150г",
        ogv = "80103808",
        quantityLabel = "Уч. ост. 120 шт.",
        imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg",
        isMarked = true,
    ), onButtonLeftClicked = {
        
    }, onButtonRightClicked = {
        
    }, modifier = Modifier.padding(HaloTheme.spacings.m8))
}

internal val lambda106269574: @Composable (() -> Unit) = @Composable {
    Surface(modifier = Modifier.padding(HaloTheme.spacings.m8), color = HaloTheme.colors.surfaceContainerLow, content = lambdaMinus1635570613)
}

/**
 * Repeats the isMarked = false data of the earlier unmarked sample field for field.
 */
internal val lambdaMinus1793942868: @Composable (() -> Unit) = @Composable {
    LocalInventoryProductCardHeaderSection(card = UiProductCardHeader(
        taskItemId = "1",
        description = "Пирожное Медвежонок Барни бисквитное с шоколадной начинкой 150г",
        ogv = "80103808",
        quantityLabel = "Уч. ост. 120 шт.",
        imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg",
        isMarked = false,
    ), onButtonLeftClicked = {
        
    }, onButtonRightClicked = {
        
    }, modifier = Modifier.padding(HaloTheme.spacings.m8))
}

/**
 * Wraps the last sample in the same padded low-container surface as the other five.
 */
internal val lambdaMinus52102681: @Composable (() -> Unit) = @Composable {
    Surface(modifier = Modifier.padding(HaloTheme.spacings.m8), color = HaloTheme.colors.surfaceContainerLow, content = lambdaMinus1793942868)
}
