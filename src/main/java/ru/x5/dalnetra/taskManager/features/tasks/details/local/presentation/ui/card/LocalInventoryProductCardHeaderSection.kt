/*
 * Draws the header of a product card: a text column with the title, a PLU line and package info on
 * the left, and a fixed 64 dp image tile on the right. The image URL is trimmed once, and a blank
 * value counts as absent; that one value feeds both the image loader and the click callback. In
 * inspection mode the tile shows a static icon instead of loading anything. A checkbox is laid
 * over the tile's top-end corner only when the selection state is non-null. The private previews
 * render fixed sample states with and without an image, with a long title, and with each selection
 * value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card

import org.jetbrains.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_plu_count

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The header keeps no selection state of its own. The checkbox shows state.isSelected, and
 * onSelectionToggle receives no value, so the caller must flip the state and recompose for the
 * checkmark to change. onImageClick receives the trimmed URL, never the raw one.
 */
@Composable
internal fun LocalInventoryProductCardHeaderSection(
    state: UiProductCardHeader,
    onImageClick: (url: String) -> Unit,
    onSelectionToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Normalises the URL so that whitespace-only input means no image. For example, "  a.png "
    // becomes "a.png", "   " becomes null, and null stays null.
    val trimmedImageUrl = state.imageUrl
        ?.trim()
        ?.takeIf { it.isNotBlank() }
    // The keyboard controller is read here, in the composable scope, because a composition local
    // cannot be read inside the non-composable onCheckedChange lambda. It may be null, which is
    // why it is later called with the safe-call operator.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Top alignment keeps the image tile level with the first line of the title when the title
    // wraps over several lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column all the width left after the fixed 64 dp tile and the
        // m6 gap, so a long title wraps instead of pushing the image off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = state.title,
                modifier = Modifier.testTag("LocalInventoryTaskScreenContent_ProductTitle"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The PLU is passed as the format argument of a string resource rather than shown
                // raw, so the resource decides the label text around it.
                Text(
                    text = stringResource(Res.string.local_inventory_plu_count, state.plu),
                    modifier = Modifier.testTag("LocalInventoryTaskScreenContent_ProductPlu"),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
                // A fixed gap rather than spacedBy separates the PLU from the package info, which
                // then sits directly after the PLU text.
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
                Text(
                    text = state.packageInfo,
                    modifier = Modifier.testTag("LocalInventoryTaskScreenContent_ProductPackageInfo"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.labelLarge,
                )
            }
        }
        // Both the image, or its placeholder, and the optional checkbox overlay are stacked in
        // this fixed-size box. The checkbox is drawn after the image, so it stays on top.
        Box(
            modifier = Modifier.size(64.dp),
        ) {
            // One modifier is shared by the inspection placeholder and the async image, so both
            // get the same clip shape, background, test tag and click handling. The clip comes
            // before the background, so the background colour follows the rounded shape.
            val imageModifier = Modifier
                .fillMaxSize()
                .clip(HaloTheme.shapes.medium)
                .background(HaloTheme.colors.surfaceContainerLow)
                .testTag("LocalInventoryTaskScreenContent_ProductImageButton")
                .clickable {
                    // The tile stays clickable even without a URL, but the click then does
                    // nothing. The local val allows the smart cast from String? to String.
                    if (trimmedImageUrl != null) onImageClick(trimmedImageUrl)
                }

            // In inspection mode a static placeholder icon is shown instead of the async image
            if (LocalInspectionMode.current) {
                // A centred icon stands in for the tile so that preview rendering needs no image
                // loading.
                Box(
                    modifier = imageModifier,
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.image,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurfaceVariant,
                    )
                }
            } else {
                // The loader gets the already-normalised path, which can be null. Its placeholders
                // differ only in tint: the error placeholder uses the error colour, while the
                // loading and no-image placeholders use onSurfaceVariant.
                HaloAsyncImage(
                    state = rememberHaloAsyncImageState(
                        imagePath = trimmedImageUrl,
                    ),
                    modifier = imageModifier,
                    loadingPlaceholder = {
                        Icon(
                            imageVector = HaloIcons.X24.image,
                            contentDescription = null,
                            tint = HaloTheme.colors.onSurfaceVariant,
                        )
                    },
                    errorPlaceholder = {
                        Icon(
                            imageVector = HaloIcons.X24.image,
                            contentDescription = null,
                            tint = HaloTheme.colors.error,
                        )
                    },
                    noImagePlaceholder = {
                        Icon(
                            imageVector = HaloIcons.X24.image,
                            contentDescription = null,
                            tint = HaloTheme.colors.onSurfaceVariant,
                        )
                    },
                )
            }

            // A null isSelected means selection is off, and no checkbox is composed.
            // matchParentSize sizes the overlay to the 64 dp box without changing the box's own
            // size.
            state.isSelected?.let { isSelected ->
                Box(
                    modifier = Modifier.matchParentSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The callback ignores the new checked value. It asks the caller to toggle and
                    // then hides the soft keyboard, so that selecting a card also closes any open
                    // input. The 6 dp offset to the right and 6 dp upward moves the checkbox
                    // partly past the tile's top-right corner.
                    HaloCheckbox(
                        checked = isSelected,
                        onCheckedChange = {
                            onSelectionToggle()
                            keyboardController?.hide()
                        },
                        enabled = true,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = 6.dp, y = (-6).dp)
                            .testTag("LocalInventoryTaskScreenContent_ProductSelectCheckbox")
                    )
                }
            }
        }
    }
}

/**
 * Sample state with a non-blank URL and isSelected null, so no checkbox appears.
 */
@Preview
@Composable
private fun LocalInventoryProductCardHeaderSectionWithImagePreview() {
    HaloTheme {
        LocalInventoryProductCardHeaderSection(
            state = UiProductCardHeader(
                productId = "1",
                title = "Хлеб \"Тостовый с отрубями\", 300 г",
                plu = "31011",
                packageInfo = "Не марк",
                imageUrl = "https://example.com/product-1.png",
                isSelected = null,
            ),
            onImageClick = {},
            onSelectionToggle = {},
        )
    }
}

/**
 * Sample state with a null URL, which exercises the no-image path outside inspection mode.
 */
@Preview
@Composable
private fun LocalInventoryProductCardHeaderSectionWithoutImagePreview() {
    HaloTheme {
        LocalInventoryProductCardHeaderSection(
            state = UiProductCardHeader(
                productId = "2",
                title = "Вода \"Родники России\", 0,5 л",
                plu = "1987",
                packageInfo = "Марк",
                imageUrl = null,
                isSelected = null,
            ),
            onImageClick = {},
            onSelectionToggle = {},
        )
    }
}

/**
 * Sample state with a long title and 16 dp outer padding, which shows the title wrapping inside
 * the weighted column next to the tile.
 */
@Preview
@Composable
private fun LocalInventoryProductCardHeaderSectionLongTitlePreview() {
    HaloTheme {
        LocalInventoryProductCardHeaderSection(
            state = UiProductCardHeader(
                productId = "3",
                title = "Напиток безалкогольный, мягкий вкус, содержит диоксид углерода, среднее나 텍스트 для проверки переноса при длинной карточке",
                plu = "90001",
                packageInfo = "Не марк",
                imageUrl = "https://example.com/product-2.png",
                isSelected = null,
            ),
            onImageClick = {},
            onSelectionToggle = {},
            modifier = Modifier.padding(16.dp),
        )
    }
}

/**
 * Sample state with isSelected false and no image, which shows an unchecked checkbox over the
 * placeholder tile.
 */
@Preview
@Composable
private fun LocalInventoryProductCardHeaderSectionWithSelectionUnselectedPreview() {
    HaloTheme {
        LocalInventoryProductCardHeaderSection(
            state = UiProductCardHeader(
                productId = "4",
                title = "Вода \"Родники России\", 0,5 л",
                plu = "1987",
                packageInfo = "Марк",
                imageUrl = null,
                isSelected = false,
            ),
            onImageClick = {},
            onSelectionToggle = {},
        )
    }
}

/**
 * Sample state with isSelected true, which shows a checked checkbox over an image tile.
 */
@Preview
@Composable
private fun LocalInventoryProductCardHeaderSectionWithSelectionSelectedPreview() {
    HaloTheme {
        LocalInventoryProductCardHeaderSection(
            state = UiProductCardHeader(
                productId = "5",
                title = "Хлеб \"Тостовый с отрубями\", 300 г",
                plu = "31011",
                packageInfo = "Не марк",
                imageUrl = "https://example.com/product-1.png",
                isSelected = true,
            ),
            onImageClick = {},
            onSelectionToggle = {},
        )
    }
}

/**
 * Sample state with a long title, an image and isSelected false, which shows an unchecked checkbox
 * beside wrapped text.
 */
@Preview
@Composable
private fun LocalInventoryProductCardHeaderSectionWithSelectionDisabledPreview() {
    HaloTheme {
        LocalInventoryProductCardHeaderSection(
            state = UiProductCardHeader(
                productId = "6",
                title = "Напиток безалкогольный, мягкий вкус, содержит диоксид углерода, среднее나 텍스트 для проверки переноса при длинной карточке",
                plu = "90001",
                packageInfo = "Не марк",
                imageUrl = "https://example.com/product-2.png",
                isSelected = false,
            ),
            onImageClick = {},
            onSelectionToggle = {},
        )
    }
}
