/*
 * Renders a modal bottom sheet that explains how to place a QR code in a store, driven by an MVI
 * component. The Content extension reads the component's current state and turns the sheet's three
 * user actions into intents posted back to that component. It then passes the state and callbacks
 * to a private stateless layout. The layout shows an icon, a title, three numbered instruction
 * paragraphs and a button column in which the scanner button appears only when
 * showNavigationToScanner is true. Two previews render that layout with each value of the flag and
 * no-op callbacks.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.orange_place_qr_code
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.place_your_qr_code_in_store
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.place_your_qr_code_in_store_description_first_paragraph
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.place_your_qr_code_in_store_description_second_paragraph
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.place_your_qr_code_in_store_description_third_paragraph
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.star_intro_button

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.OrangeIntroduceInformationBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.OrangeIntroduceInformationBottomSheetComponent.State
import ru.x5.dalnetra.features.main.orange.common.presentation.icons.orangeIcon
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Size of the icon at the top of the sheet only; the icon inside the primary button is drawn
 * without a size modifier.
 */
private val ORANGE_ICON_SIZE = 60.dp

@Composable
internal fun OrangeIntroduceInformationBottomSheetComponent.Content(
    modifier: Modifier = Modifier
) {
    MviComponentContent(this) {
        val state = uiState.value
        // Each callback is remembered with the component as its key, so the same lambda instance
        // survives recompositions and is rebuilt only when Content runs on a different component
        // instance, giving the layout stable parameters.
        val onUnderstand = remember(this@Content) {
            {
                this@Content.postIntent(Intent.OnUnderstand)
            }
        }
        val onDismiss = remember(this@Content) {
            {
                this@Content.postIntent(Intent.OnDismiss)
            }
        }
        val onQrCodeButtonClick = remember(this@Content) {
            {
                this@Content.postIntent(Intent.QrCodeButtonClick)
            }
        }

        // Arguments are positional, so their order must stay in step with the layout's parameter
        // list.
        OrangeIntroduceInformationBottomSheetComponentContent(
            state,
            onUnderstand,
            onDismiss,
            onQrCodeButtonClick,
            modifier
        )
    }
}

@Composable
private fun OrangeIntroduceInformationBottomSheetComponentContent(
    state: State,
    onUnderstand: () -> Unit,
    onDismiss: () -> Unit,
    onQrCodeButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height instead of
    // stopping at a partial height first.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // onDismiss goes only to the sheet, so the sheet is the only place in this layout from which
    // Intent.OnDismiss can be posted; the caller's modifier is applied here, not to the inner
    // column.
    HaloModalBottomSheet(
        modalBottomSheetState,
        true,
        onDismiss,
        modifier
    ) {
        // Vertical scrolling lets the icon, text and buttons stay reachable when the sheet is
        // taller than the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                orangeIcon,
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = HaloTheme.spacings.m20)
                    .size(ORANGE_ICON_SIZE)
            )

            Text(
                text = stringResource(Res.string.place_your_qr_code_in_store),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleExtraLarge
            )

            // This spacer (m6) and the description's top padding (m8) together set the gap between
            // the title and the first paragraph.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

            IntroduceDescriptionWithParagraphs(
                Modifier.padding(top = HaloTheme.spacings.m8)
            )

            // spacedBy(m2) inserts space only between children, so when the scanner button is
            // hidden the remaining button gets no extra gap above it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = HaloTheme.spacings.m10),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                horizontalAlignment = Alignment.Start
            ) {
                // When the flag is false, the user can only acknowledge the sheet or dismiss it;
                // no QrCodeButtonClick intent can be sent.
                if (state.showNavigationToScanner) {
                    HaloPrimaryLargeButton(
                        onClick = onQrCodeButtonClick,
                        modifier = Modifier
                            .fillMaxWidth(),
                        leadingContent = {
                            Image(orangeIcon, contentDescription = null)
                        }
                    ) {
                        Text(text = stringResource(Res.string.orange_place_qr_code))
                    }
                }

                // Always shown, in both flag states, and posts Intent.OnUnderstand.
                HaloSecondaryLargeButton(
                    onClick = onUnderstand,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Text(text = stringResource(Res.string.star_intro_button))
                }
            }
        }
    }
}

@Composable
private fun IntroduceDescriptionWithParagraphs(
    modifier: Modifier = Modifier
) {
    // The list is built once per composition of this function, with no keys. The number labels are
    // fixed literals, while each paragraph's text is resolved through stringResource on every
    // recomposition.
    val paragraphs = remember {
        listOf(
            "1." to Res.string.place_your_qr_code_in_store_description_first_paragraph,
            "2." to Res.string.place_your_qr_code_in_store_description_second_paragraph,
            "3." to Res.string.place_your_qr_code_in_store_description_third_paragraph
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start
    ) {
        // Each pair is destructured into its literal label, for example "2.", and its string
        // resource, producing one row per paragraph in list order.
        paragraphs.forEach { (index, stringRes) ->
            ParagraphRow(index = index, text = stringResource(stringRes))
        }
    }
}

@Composable
private fun ParagraphRow(
    index: String,
    text: String,
    modifier: Modifier = Modifier
) {
    // Top alignment keeps the number level with the first line when a paragraph wraps onto several
    // lines.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = HaloTheme.spacings.m2
        ),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = index,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge
        )
        Text(
            text = text,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge
        )
    }
}

/**
 * Preview of the sheet with only the secondary button visible.
 */
@Preview
@Composable
private fun PreviewOrangeIntroduceInfoWithoutScanner() {
    OrangeIntroduceInformationBottomSheetPreviewTemplate(
        state = State(
            showNavigationToScanner = false
        )
    )
}

/**
 * Preview of the sheet with the scanner button shown above the secondary button.
 */
@Preview
@Composable
private fun PreviewOrangeIntroduceInfoWithScanner() {
    OrangeIntroduceInformationBottomSheetPreviewTemplate(
        state = State(
            showNavigationToScanner = true
        )
    )
}

/**
 * Wraps the stateless layout in the light-theme preview container. Its callbacks are remembered
 * empty lambdas, and the layout's default modifier is used.
 */
@Composable
private fun OrangeIntroduceInformationBottomSheetPreviewTemplate(
    state: State
) {
    HaloThemeLightBackgroundFlowColumnPreview {
        val onUnderstand = remember { {} }
        val onDismiss = remember { {} }
        val onQrCodeButtonClick = remember { {} }
        OrangeIntroduceInformationBottomSheetComponentContent(
            state = state,
            onUnderstand = onUnderstand,
            onDismiss = onDismiss,
            onQrCodeButtonClick = onQrCodeButtonClick
        )
    }
}
