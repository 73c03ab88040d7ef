/*
 * Renders the header card of a price-tag verification document. The card shows the creation time,
 * the formatted document number and the position count. When a user name is given, it also shows a
 * row with an avatar, the name and an optional role. Only the number and the count go through
 * string resources; every other text is shown exactly as passed in. The loading flag does not hide
 * anything: it puts a placeholder over every text line, so the layout keeps its size while data
 * loads. Three previews cover the full, user-less and loading states.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.copmponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__count_plu
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__price_tag_document_number

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The header does no date formatting, so createdAt must already be display-ready text. userPhoto
 * and userRole are only read when userName is non-null.
 */
@Composable
internal fun DocumentHeader(
    createdAt: String,
    documentNumber: String,
    positionCount: Int,
    userName: String?,
    userRole: String?,
    userPhoto: String?,
    loading: Boolean = false,
) {
    // The clip comes before the background, so the surface colour is painted inside the shape. The
    // xxLarge shape has its top corners replaced by the m0 spacing token, and only the bottom
    // corners keep the xxLarge radius. Swapping the clip and background calls would paint the
    // colour square.
    Column(
        modifier = Modifier
            .clip(
                HaloTheme.shapes.xxLarge.copy(
                    topStart = CornerSize(HaloTheme.spacings.m0),
                    topEnd = CornerSize(HaloTheme.spacings.m0),
                )
            )
            .background(HaloTheme.colors.surfaceContainerLow)
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m4)
    ) {
        // This padding adds to the outer horizontal padding. Text therefore sits m4 + m4 from the
        // left and right edges, but only m4 from the top.
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m4)
        ) {
            // This line uses the default style and colour, unlike the styled lines below it.
            Text(
                text = createdAt,
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = loading),
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            // documentNumber is passed as the format argument of the localized template. For
            // example, "123456789" is substituted into the resource text.
            Text(
                text = stringResource(
                    Res.string.features_price_tag_verification_v2__price_tag_document_number,
                    documentNumber
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = loading),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
            // This text is not full-width, so its placeholder covers only the text itself. The
            // padding comes before the placeholder, so the placeholder excludes the m6 bottom gap.
            Text(
                text = stringResource(
                    Res.string.features_price_tag_verification_v2__count_plu,
                    positionCount
                ),
                modifier = Modifier
                    .padding(bottom = HaloTheme.spacings.m6)
                    .placeholder(visible = loading),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            // A null userName skips the whole row, including the avatar, even when userPhoto or
            // userRole are set. When the row is shown, this spacer stacks on the count's bottom
            // padding, giving m6 + m6 between the count and the row.
            if (userName != null) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Crop makes the image fill the whole square, so the circular clip leaves no
                    // empty bands.
                    val state = rememberHaloAsyncImageState(
                        userPhoto,
                        contentScale = ContentScale.Crop,
                    )
                    // The order is size, then clip, then background, so the surfaceContainer fill
                    // behind the image is circular as well.
                    HaloAsyncImage(
                        state = state,
                        modifier = Modifier
                            .size(USER_PHOTO_SIZE.dp)
                            .clip(CircleShape)
                            .background(HaloTheme.colors.surfaceContainer),
                    )
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m3))
                    Column {
                        // Long names are cut to one line with an ellipsis, so the row height stays
                        // fixed.
                        Text(
                            text = userName,
                            modifier = Modifier.placeholder(visible = loading),
                            style = HaloTheme.typography.bodyMedium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // Without a role, the name alone is centred vertically beside the avatar.
                        if (userRole != null) {
                            Text(
                                text = userRole,
                                modifier = Modifier.placeholder(visible = loading),
                                color = HaloTheme.colors.outlineVariant,
                                style = HaloTheme.typography.bodyMedium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * This value is in dp; it is converted with .dp where the avatar is sized.
 */
private const val USER_PHOTO_SIZE = 40

/**
 * The raw timestamp string appears verbatim, since the header does not format it. loading keeps
 * its default of false.
 */
@Preview
@Composable
private fun DocumentHeaderPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        DocumentHeader(
            createdAt = "2025-08-23T21:00:26.193Z",
            documentNumber = "123456789",
            positionCount = 5,
            userName = "Иванов Иван",
            userRole = "Проверяющий",
            userPhoto = "https://example.com/photo.jpg",
        )
    }
}

/**
 * With all user fields null, the card ends after the count line and its m6 bottom padding.
 */
@Preview
@Composable
private fun DocumentHeaderNoUserPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        DocumentHeader(
            createdAt = "2025-08-23T21:00:26.193Z",
            documentNumber = "123456789",
            positionCount = 3,
            userName = null,
            userRole = null,
            userPhoto = null,
        )
    }
}

/**
 * With loading set to true, placeholders cover the text lines even though real values are
 * supplied.
 */
@Preview
@Composable
private fun DocumentHeaderLoadingPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        DocumentHeader(
            createdAt = "2025-08-23T21:00:26.193Z",
            documentNumber = "123456789",
            positionCount = 5,
            userName = "Иванов Иван",
            userRole = "Проверяющий",
            userPhoto = "https://example.com/photo.jpg",
            loading = true,
        )
    }
}
