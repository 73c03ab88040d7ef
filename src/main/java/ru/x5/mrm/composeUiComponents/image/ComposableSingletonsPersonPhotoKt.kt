/*
 * Defines three composable placeholder slots for a person photo and a design-time preview that
 * lays out sample person-photo widgets in labelled rows. The three placeholder values all draw the
 * same outlined 24-size user icon with the additional icon tint, each typed as a BoxScope
 * extension so it can be dropped into a box-based container. The preview builds one themed column
 * of four sections: placeholder states, name- and email-based placeholders, the four photo sizes,
 * and shape, border and elevation variants.
 */
package ru.x5.mrm.composeUiComponents.image

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// Default placeholder contents: the outlined user icon in the additional icon colour
internal val loadingPlaceholder: @Composable BoxScope.() -> Unit = {
    Icon(icon = AppTheme.icons.x24.userOutlined, tint = AppTheme.colors.iconAdditional)
}

/**
 * Same icon and tint as the loading placeholder, kept as a separate value so the error state can
 * change on its own.
 */
internal val errorPlaceholder: @Composable BoxScope.() -> Unit = {
    Icon(icon = AppTheme.icons.x24.userOutlined, tint = AppTheme.colors.iconAdditional)
}

/**
 * Also identical to the loading placeholder, but used for the case where a person has no photo.
 */
internal val noPhotoPlaceholder: @Composable BoxScope.() -> Unit = {
    Icon(icon = AppTheme.icons.x24.userOutlined, tint = AppTheme.colors.iconAdditional)
}

/**
 * Takes no parameters, so the preview tooling can render it directly.
 */
@Preview
@Composable
fun Preview() {
    // Everything sits inside AppTheme, the same object whose colors, dimens, shapes, elevations
    // and typography every child below reads.
    AppTheme {
        // Fills the width on the surface colour; the side offset padding also gives the first
        // heading its top spacing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface)
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first heading pads only its bottom because the column padding already spaces it
            // from the top edge; later headings pad top and bottom to separate sections.
            Text(
                "Placeholders",
                modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1Medium
            )
            // The items in this row and the next are placeholders of similar size, so top
            // alignment is enough.
            Row(verticalAlignment = Alignment.Top) {
                // Passes an inline lambda with the same icon and tint as the placeholder values
                // above, not one of those values. Each caption is upper-cased where it is passed.
                PersonPhotoPlaceholderPreview(
                    placeholderContent = { Icon(icon = AppTheme.icons.x24.userOutlined, tint = AppTheme.colors.iconAdditional) },
                    caption = "Loading".uppercase()
                )
                // Every item in each row is separated by the same side offset width.
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                PersonPhotoPlaceholderPreview(
                    placeholderContent = { Icon(icon = AppTheme.icons.x24.userOutlined, tint = AppTheme.colors.iconAdditional) },
                    caption = "Error".uppercase()
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                PersonPhotoPlaceholderPreview(
                    placeholderContent = { Icon(icon = AppTheme.icons.x24.userOutlined, tint = AppTheme.colors.iconAdditional) },
                    caption = "No photo".uppercase()
                )
            }
            Text(
                "PlaceholdersV2",
                modifier = Modifier.padding(
                    top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.side
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1Medium
            )
            // The four cases pass an email together with a first name only, a first and last name,
            // a dotted email with no names, and a plain email with no names.
            Row(verticalAlignment = Alignment.Top) {
                PersonPhotoPlaceholderV2Preview(
                    placeholderContent = { PersonPhotoPlaceholderV2("ivan.petrov@company.example", "Иван", null) },
                    caption = "First name".uppercase()
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                PersonPhotoPlaceholderV2Preview(
                    placeholderContent = { PersonPhotoPlaceholderV2("ivan.petrov@company.example", "Иван", "Петров") },
                    caption = "Fist name + Last name".uppercase()
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                PersonPhotoPlaceholderV2Preview(
                    placeholderContent = { PersonPhotoPlaceholderV2("ivan.petrov@company.example", null, null) },
                    caption = "Standard email".uppercase()
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                PersonPhotoPlaceholderV2Preview(
                    placeholderContent = { PersonPhotoPlaceholderV2("ivan@company.example", null, null) },
                    caption = "Simple email".uppercase()
                )
            }
            Text(
                "Sizes",
                modifier = Modifier.padding(
                    top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.side
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1Medium
            )
            // Bottom alignment puts the four differently sized photos on a shared bottom edge, so
            // their size difference shows only upward.
            Row(verticalAlignment = Alignment.Bottom) {
                // Only the caption and size are given here; every other setting keeps the default
                // of PersonPhotoPreview.
                PersonPhotoPreview(
                    "Smallest",
                    size = AppTheme.dimens.size.personPhotoXS
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                PersonPhotoPreview(
                    "Small",
                    size = AppTheme.dimens.size.personPhotoS
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                PersonPhotoPreview(
                    "Medium",
                    size = AppTheme.dimens.size.personPhotoM
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                PersonPhotoPreview(
                    "Large",
                    size = AppTheme.dimens.size.personPhotoL
                )
            }
            Text(
                "Other",
                modifier = Modifier.padding(
                    top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.side
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1Medium
            )
            Row(verticalAlignment = Alignment.Bottom) {
                // Each of the three variants changes one setting, so the effect of shape, border
                // or elevation can be judged against the defaults.
                PersonPhotoPreview(
                    "Shape",
                    shape = AppTheme.shapes.large
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                // A 2 dp stroke in the attention colour.
                PersonPhotoPreview(
                    "Border",
                    borderStroke = BorderStroke(2.dp, AppTheme.colors.attention)
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                PersonPhotoPreview(
                    "Elevation",
                    elevation = AppTheme.elevations.large
                )
            }
        }
    }
}
