/*
 * Draws a full-screen layer with a floating action button at its bottom-end corner that opens and
 * closes a dropdown list of menu items. One saveable boolean drives the overlay tint, the button
 * colour, the swap between the supplied icon and a cross, the icon spin and whether the menu is
 * expanded. Choosing an item passes its key to the callback and then closes the menu, while
 * dismissing the menu only closes it.
 */
package ru.x5.mrm.composeUiComponents.menu

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon

/**
 * One full turn of the icon; half of it is the mid-turn point where the icon is drawn smallest.
 */
private const val FULL_ROTATION_DEGREE = 360f
/**
 * Lower bound on the icon scale, so at mid-turn the icon is drawn at half size instead of
 * shrinking to nothing.
 */
private const val MIN_SCALE_FACTOR = 0.5f

@Composable
fun FabMenu(
    fabIcon: AppIcon,
    modifier: Modifier = Modifier,
    menuItems: List<MenuItem>,
    onItemClick: (Any) -> Unit
) {
    // rememberSaveable keeps the open state across configuration changes, so an open menu stays
    // open after, for example, a rotation.
    var isMenuShown by rememberSaveable { mutableStateOf(false) }
    Box(
        Modifier
            .fillMaxSize()
            .offset(x = AppTheme.dimens.offset.dp16, y = AppTheme.dimens.offset.dp16)
            .composed {
                // composed is needed because the tint colour is read from the theme inside
                // composition; when the menu is closed the chain is returned unchanged, so no
                // overlay is drawn.
                if (isMenuShown) background(color = AppTheme.colors.overlay64) else this
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The outer box is shifted by dp16 right and down through offset, and this dp16 end and
        // bottom padding keeps the button that far inside its bottom-end corner.
        Box(
            modifier = Modifier
                .padding(
                    end = AppTheme.dimens.offset.dp16,
                    bottom = AppTheme.dimens.offset.dp16
                )
                .align(Alignment.BottomEnd)
        ) {
            // The caller's modifier is applied to the button only, not to the full-screen layer.
            FloatingActionButton(
                onClick = { isMenuShown = !isMenuShown },
                modifier = modifier,
                containerColor = if (isMenuShown) AppTheme.colors.surface else AppTheme.colors.accent
            ) {
                // The angle is 360 while closed and 0 while open, so each toggle spins the icon a
                // full turn over 300 ms.
                val fabIconAngle by animateFloatAsState(
                    targetValue = if (isMenuShown) 0f else FULL_ROTATION_DEGREE,
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    label = "fab menu icon angle animation"
                )
                // snap with a 150 ms delay swaps the icons at once partway through the 300 ms
                // spin, instead of fading between them.
                Crossfade(
                    targetState = isMenuShown,
                    animationSpec = snap(delayMillis = 150),
                    label = "fab menu crossfade animation"
                ) { isShown ->

                    Icon(
                        icon = if (isShown) AppTheme.icons.x24.cross else fabIcon,
                        modifier = Modifier.graphicsLayer {
                            rotationZ = fabIconAngle
                            // Shrinks the icon towards the middle of the turn, down to MIN_SCALE_FACTOR
                            abs(fabIconAngle - FULL_ROTATION_DEGREE / 2)
                                .div(FULL_ROTATION_DEGREE / 2)
                                .coerceAtLeast(MIN_SCALE_FACTOR).let {
                                    // Example: angle 45 gives |45 - 180| / 180 = 0.75, angle 90
                                    // gives 0.5, and every angle from 90 to 270 is clamped to 0.5;
                                    // at 0 or 360 the scale is 1.
                                    scaleX = it
                                    scaleY = it
                                }
                        },
                        tint = if (isMenuShown) AppTheme.colors.iconPrimary else AppTheme.colors.iconWhite
                    )
                }
            }

            // Uses the same state as the button, so tapping outside or pressing back closes the
            // menu and the button switches back too.
            DropdownMenu(
                expanded = isMenuShown,
                onDismissRequest = { isMenuShown = false },
                modifier = Modifier
                    .background(AppTheme.colors.modal)
                    .fillMaxWidth(),
            ) {
                // Items appear in list order; an empty list still lets the button open an empty
                // menu.
                menuItems.forEach { menuItem ->
                    DropdownMenuItem(
                        text = {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(menuItem.icon, tint = AppTheme.colors.iconSecondary)
                                Text(
                                    text = menuItem.text,
                                    color = AppTheme.colors.textPrimary,
                                    maxLines = 1,
                                    style = AppTheme.typography.body1
                                )
                            }
                        },
                        onClick = {
                            onItemClick(menuItem.key)
                            isMenuShown = false
                        },
                        modifier = Modifier.wrapContentWidth(),
                        contentPadding = PaddingValues(all = AppTheme.dimens.offset.dp16),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun MainMenuFabPreview() {
    // The theme wrapper is needed because every colour, dimension and icon used by the menu is
    // read from AppTheme.
    AppTheme {
        return@AppTheme FabMenu(
            onItemClick = {},
            fabIcon = AppTheme.icons.x24.pencil,
            menuItems = listOf<MenuItem>(
                MenuItem.Button(
                    icon = AppTheme.icons.x24.truck,
                    text = "Загрузить рейс",
                ),
                MenuItem.Button(
                    icon = AppTheme.icons.x24.shoppingCart,
                    text = "Принять дефектуру с хосттрейдера",
                ),
            )
        )
    }
}
