/*
 * Draws one tappable card for a price-tag verification document in a list, built from a
 * UiVerifyPriceDocument. The outer Column clips the card to a rounded shape, fills its background
 * and makes the whole card clickable. The inner Column stacks three lines: the creation time, the
 * document number and the position count. A user row with an avatar and a name appears only when
 * the document has a userName. The loading flag puts a placeholder over the text lines only, and a
 * preview at the end shows three sample cards.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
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
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.model.UiVerifyPriceDocument

/**
 * Avatar edge length in dp; it is turned into dp where used, giving a 24 by 24 dp circle.
 */
private const val USER_PHOTO_SIZE = 24

/**
 * Renders the card and reports taps by passing document.documentNumber to onDocumentClick, not the
 * whole document; loading defaults to false, so callers only set it while showing skeleton rows.
 */
@Composable
public fun PriceTagDocumentCard(
    document: UiVerifyPriceDocument,
    onDocumentClick: (String) -> Unit,
    loading: Boolean = false,
) {
    // clip comes before background and clickable, so the fill and the click indication both stay
    // inside the rounded shape; padding sits on the inner Column, so the padded margin is
    // clickable too.
    Column(
        modifier = Modifier
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .fillMaxWidth()
            .clickable { onDocumentClick(document.documentNumber) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Spacing m8 insets the text from the card edge without shrinking the outer click area.
        Column(
            modifier = Modifier
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // createdAt is shown exactly as given, so any date formatting must happen before it
            // reaches the UI model.
            Text(
                text = document.createdAt,
                modifier = Modifier.placeholder(loading),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )

            Spacer(Modifier.height(HaloTheme.spacings.m4))

            // documentNumber is passed as the format argument of the localized title string rather
            // than shown on its own.
            Text(
                text = stringResource(
                    Res.string.features_price_tag_verification_v2__price_tag_document_number,
                    document.documentNumber
                ),
                modifier = Modifier.placeholder(loading),
                style = HaloTheme.typography.titleMedium,
            )

            Spacer(Modifier.height(HaloTheme.spacings.m4))

            // positionCount is passed as the argument of the count string; for example, 223 in the
            // preview fills that string's placeholder.
            Text(
                text = stringResource(
                    Res.string.features_price_tag_verification_v2__count_plu,
                    document.positionCount
                ),
                modifier = Modifier.placeholder(loading),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )

            // When userName is null, the spacer and the whole avatar row are left out. The check
            // also lets userName be used below as non-null text.
            if (document.userName != null) {
                // This gap is inside the branch, so no empty space is left under the count line
                // when there is no user.
                Spacer(Modifier.height(HaloTheme.spacings.m4))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // userPhoto can be null, as in the preview. The surfaceContainer background
                    // fills the clipped circle wherever no picture is drawn, and this image gets
                    // no loading placeholder.
                    HaloAsyncImage(
                        modifier = Modifier
                            .size(USER_PHOTO_SIZE.dp)
                            .clip(CircleShape)
                            .background(HaloTheme.colors.surfaceContainer),
                        state = rememberHaloAsyncImageState(
                            document.userPhoto,
                            ContentScale.Crop
                        )
                    )

                    Spacer(Modifier.width(HaloTheme.spacings.m3))

                    // weight 1f gives the name all the width left after the avatar and spacer, and
                    // maxLines 1 with Ellipsis cuts long names instead of wrapping them.
                    Text(
                        text = document.userName,
                        modifier = Modifier
                            .placeholder(loading)
                            .weight(
                                weight = 1f,
                            ),
                        style = HaloTheme.typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Three cards in light and dark themes that differ only in userName, all with a null photo and
 * loading left at false.
 */
@Composable
@PreviewLightDark
private fun PriceTagDocumentCardPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        PriceTagDocumentCard(
            document = UiVerifyPriceDocument(
                createdAt = "13.09.2024 - 12:50",
                documentNumber = "12345678",
                positionCount = 223,
                userName = "Иван Иванов",
                userPhoto = null,
            ),
            onDocumentClick = { }
        )

        PriceTagDocumentCard(
            document = UiVerifyPriceDocument(
                createdAt = "13.09.2024 - 12:50",
                documentNumber = "12345678",
                positionCount = 223,
                userName = "Артем Артемов",
                userPhoto = null,
            ),
            onDocumentClick = { }
        )

        PriceTagDocumentCard(
            document = UiVerifyPriceDocument(
                createdAt = "13.09.2024 - 12:50",
                documentNumber = "12345678",
                positionCount = 223,
                userName = "Кирилл Кириллов",
                userPhoto = null,
            ),
            onDocumentClick = { }
        )
    }
}
