/*
 * Renders the referral details screen in Compose. The component extension reads the current UI
 * state and turns each user action into an intent posted back to the component, while the
 * stateless content function draws a scaffold whose body depends on the referral link state. When
 * a link exists, a card shows a header, a QR code of that link and copy and share buttons, with an
 * optional banner above it and an optional statistics button below it. When no link exists, an
 * error dialog offers a way back. Sharing captures the rendered QR code through a capture
 * controller shared by the card and the QR block, then passes the bitmap up inside the share
 * intent.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import aura.features.main.orange.referralblock.presentation.generated.resources.Res
import aura.features.main.orange.referralblock.presentation.generated.resources.back
import aura.features.main.orange.referralblock.presentation.generated.resources.banner_description
import aura.features.main.orange.referralblock.presentation.generated.resources.banner_title
import aura.features.main.orange.referralblock.presentation.generated.resources.copied
import aura.features.main.orange.referralblock.presentation.generated.resources.copy
import aura.features.main.orange.referralblock.presentation.generated.resources.could_not_generate_your_qr_code
import aura.features.main.orange.referralblock.presentation.generated.resources.discount_statistics
import aura.features.main.orange.referralblock.presentation.generated.resources.orange_card_shopping_with_benefits

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.aiStarsSmall
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkWithoutCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.link
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.share
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.main.orange.common.presentation.icons.orangeIcon
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.model.UiReferralLink
import ru.x5.dalnetra.platform.core.barcode.generator.Barcode
import ru.x5.dalnetra.platform.core.barcode.generator.TypeBarcode
import ru.x5.dalnetra.platform.core.ui.capture.CapturableBox
import ru.x5.dalnetra.platform.core.ui.capture.CapturableBoxController
import ru.x5.dalnetra.platform.core.ui.capture.rememberCaptureBoxController
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch

/**
 * Connects the component to the stateless UI. Inside the MVI scope it reads uiState.value and
 * passes lambdas that each post exactly one intent, so no screen logic lives here. The share
 * lambda is the only one with an argument, the captured bitmap, which it wraps into the intent.
 */
@Composable
fun ReferralDetailsComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent {
        ReferralDetailsComponentContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onBackClick = { postIntent(ReferralDetailsComponent.Intent.BackClick) },
            onAbsentReferralLinkDialogDismiss = {
                postIntent(ReferralDetailsComponent.Intent.AbsentReferralLinkDialogDismiss) },
            onCopyClick = { postIntent(ReferralDetailsComponent.Intent.CopyClick) },
            onStatisticsClick = { postIntent(ReferralDetailsComponent.Intent.StatisticsClick) },
            onShareClick = { bitmap -> postIntent(ReferralDetailsComponent.Intent.ShareClick(bitmap)) },
            modifier = modifier,
        )
    }
}

/**
 * Stateless screen body, also reused by the previews with no-op callbacks. Everything it shows
 * comes from state, and it reports user actions only through the callbacks.
 */
@Composable
fun ReferralDetailsComponentContent(
    state: ReferralDetailsComponent.State,
    messageHostState: AuraMessageHostState,
    onBackClick: () -> Unit,
    onAbsentReferralLinkDialogDismiss: () -> Unit,
    onCopyClick: () -> Unit,
    onStatisticsClick: () -> Unit,
    onShareClick: (ImageBitmap) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The message host goes in the snackbar slot, so messages from the component appear over the
    // screen content rather than inside the scrollable body.
    Scaffold(
        modifier = modifier,
        topBar = {
            ReferralDetailsTopBar(
                onBackClick = onBackClick,
            )
        },
        snackbarHost = {
            AuraMessageHost(messageHostState)
        },
        containerColor = HaloTheme.colors.surface
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surface)
                .padding(paddings)
                .consumeWindowInsets(paddings),
            contentAlignment = Alignment.TopStart,
        ) {
            // The link state picks the body. Initial draws nothing, leaving an empty surface under
            // the top bar; Absent shows only the error dialog; Exist shows the card. isLinkCopied,
            // isStatisticsVisible and isBannerVisible are read only in the Exist branch.
            when (val referralLinkState = state.uiReferralLink) {
                is UiReferralLink.Initial -> {
                    /* Ничего не Показываем */
                }

                is UiReferralLink.Absent -> {
                    // The dialog stays on screen as long as the state is Absent. Dismissing only
                    // posts an intent, so the dialog goes away only after the component changes
                    // the state.
                    AbsentReferralLinkDialog(
                        onDismiss = onAbsentReferralLinkDialogDismiss
                    )
                }

                is UiReferralLink.Exist -> {
                    // Only the link text is passed down; the QR image is generated from it further
                    // down in QrCodeCard.
                    ReferralDetailsCard(
                        referralLink = referralLinkState.link,
                        isLinkCopied = state.isLinkCopied,
                        isStatisticsVisible = state.isStatisticsVisible,
                        isBannerVisible = state.isBannerVisible,
                        onCopyClick = onCopyClick,
                        onStatisticsClick = onStatisticsClick,
                        onShareClick = onShareClick,
                    )
                }
            }
        }
    }
}

/**
 * Top bar with only a back arrow, which forwards its click unchanged.
 */
@Composable
private fun ReferralDetailsTopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick
            ) {
                HaloIcons.X16.arrowLeft.Icon()
            }
        },
    )
}

/**
 * Lays out the scrollable content for an existing link. The capture controller is created and
 * remembered here, so the same instance is attached to the CapturableBox and used later by the
 * share action.
 */
@Composable
private fun ReferralDetailsCard(
    referralLink: String,
    isLinkCopied: Boolean,
    isStatisticsVisible: Boolean,
    isBannerVisible: Boolean,
    onCopyClick: () -> Unit,
    onStatisticsClick: () -> Unit,
    onShareClick: (ImageBitmap) -> Unit,
    modifier: Modifier = Modifier,
) {
    val captureController = rememberCaptureBoxController()

    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner is informational only. It has no click handling and is shown only while the
        // state flag is true.
        if (isBannerVisible) {
            HaloBanner(
                type = HaloBannerType.ATTENTION,
                title = stringResource(Res.string.banner_title),
                description = stringResource(Res.string.banner_description),
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8
                    ),
                leadingContent = {
                    HaloIcons.X16.info.Icon()
                },
            )
        }
        // Modifier order matters here. The outer horizontal padding comes first, then clip and
        // background, so the rounded fill sits inside that margin, then the inner padding for the
        // content. animateContentSize comes last, so size changes of the inner content are
        // animated.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .clip(HaloTheme.shapes.xxLarge)
                .background(HaloTheme.colors.surfaceContainer)
                .padding(HaloTheme.spacings.m12)
                .animateContentSize()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ReferralDetailsCardHeader()
                Spacer(Modifier.height(HaloTheme.spacings.m10))
                QrCodeCard(
                    referralLink = referralLink,
                    isLinkCopied = isLinkCopied,
                    onCopyClick = onCopyClick,
                    onShareClick = onShareClick,
                    capturableBoxController = captureController,
                )
            }
        }
        // The statistics button appears only when flagged. Its test tag lets UI tests find it.
        if (isStatisticsVisible) {
            HaloPrimaryLargeButton(
                onClick = onStatisticsClick,
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8)
                    .fillMaxWidth()
                    .testTag("ReferralDetailsComponentContent_OpenStatisticsButton")
                ,
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.primaryContainer,
                    contentColor = HaloTheme.colors.onPrimaryContainer
                ),
                leadingContent = {
                    HaloIcons.X16.aiStarsSmall.Icon()
                },
                content = { Text(text = stringResource(Res.string.discount_statistics)) },
            )
        }
    }
}

/**
 * Centered row with the logo and the card title.
 */
@Composable
private fun ReferralDetailsCardHeader(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative logo with a fixed 38 dp size. A null contentDescription makes accessibility
        // services skip it.
        Image(
            orangeIcon,
            contentDescription = null,
            modifier = Modifier.size(38.dp),
        )
        Spacer(Modifier.width(HaloTheme.spacings.m8))
        Text(
            text = stringResource(Res.string.orange_card_shopping_with_benefits),
            style = HaloTheme.typography.titleLarge
        )
    }
}

/**
 * Draws the link as a QR code inside a capturable box, with the action row under it. Share clicks
 * are not forwarded directly: each one starts a coroutine that calls shareQrCode with the capture
 * controller and the outer bitmap callback.
 */
@Composable
private fun QrCodeCard(
    referralLink: String,
    isLinkCopied: Boolean,
    onCopyClick: () -> Unit,
    onShareClick: (ImageBitmap) -> Unit,
    capturableBoxController: CapturableBoxController,
    modifier: Modifier = Modifier
) {
    // This scope is tied to the composable's lifetime, so a share coroutine still running when the
    // card leaves composition is cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    // The job reference is remembered so every share click, across recompositions, uses the same
    // holder when building the launch context.
    val captureScopeRef = remember { jobReference() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m10),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the barcode is inside the capturable area, so the captured image holds the QR code
        // with its background and padding but not the buttons.
        CapturableBox(
            controller = capturableBoxController
        ) {
            // fillMaxWidth followed by aspectRatio(1f) makes the code square at whatever width is
            // available; for example, 300 dp of width gives a 300 by 300 dp area. The background
            // is applied before the padding, so the captured image has a surface-colored margin
            // around the code.
            Barcode(
                contentBarcode = referralLink,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .background(color = HaloTheme.colors.surface)
                    .padding(HaloTheme.spacings.m4),
                typeBarcode = TypeBarcode.QR_CODE,
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m6))

        // The wrapper is remembered with its four inputs as keys. The same lambda instance is kept
        // until one of them changes, so ActionButtons does not get a new lambda on every
        // recomposition.
        val onShareClickWrapper: () -> Unit = remember(
            coroutineScope,
            captureScopeRef,
            capturableBoxController,
            onShareClick,
        ) {
            {
                // Each click launches through the project's launch extension, with an
                // eagerlyExclusive context built from the remembered job reference. The capture
                // and the callback both run inside that coroutine.
                coroutineScope.launch(eagerlyExclusive(captureScopeRef)) {
                    shareQrCode(capturableBoxController, onShareClick)
                }
            }
        }

        ActionButtons(
            isLinkCopied = isLinkCopied,
            onCopyClick = onCopyClick,
            onShareClick = onShareClickWrapper
        )
    }
}

/**
 * Puts the copy and share buttons in one row. height(IntrinsicSize.Max) sets the row height to the
 * tallest child's intrinsic height, and both children use fillMaxHeight. The share button
 * therefore matches the copy button's height and is then made square by aspectRatio.
 */
@Composable
private fun ActionButtons(
    isLinkCopied: Boolean,
    onCopyClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the copy button all the width left after the square share button and
        // the spacing between them.
        HaloPrimaryLargeButton(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            colors = HaloPrimaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
                contentColor = HaloTheme.colors.onSurface
            ),
            leadingContent = {
                if (isLinkCopied) {
                    // The icon and the label both follow isLinkCopied, so the copied look lasts
                    // exactly as long as the component keeps the flag true. The click itself only
                    // posts the copy intent.
                    HaloIcons.X16.checkWithoutCircle.Icon()
                } else {
                    HaloIcons.X16.link.Icon()
                }
            },
            content = {
                Text(
                    text = stringResource(
                        if (isLinkCopied) Res.string.copied
                        else Res.string.copy
                    ),
                )
            },
            onClick = onCopyClick,
        )
        // The share button receives the coroutine wrapper, not the bitmap callback.
        ShareButton(
            onClick = onShareClick,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
        )
    }
}

/**
 * Error dialog with no description. The back button and a dismiss request both call the same
 * callback, so either one posts the same intent.
 */
@Composable
private fun AbsentReferralLinkDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloDialog(
        state = HaloDialogState.Companion.error(
            title = stringResource(Res.string.could_not_generate_your_qr_code),
            description = null,
            onDismissRequest = onDismiss,
            buttons = listOf(
                HaloDialogState.Button(
                    text = stringResource(Res.string.back),
                    onClick = onDismiss,
                )
            )
        ),
        modifier = modifier
    )
}

/**
 * Passing onClick to Surface makes the whole rounded square clickable. The inner Box keeps the
 * icon centered in a square area.
 */
@Composable
private fun ShareButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        color = HaloTheme.colors.surfaceContainerLow,
        contentColor = HaloTheme.colors.onSurface,
        shape = HaloTheme.shapes.large,
        onClick = onClick,
    ) {
        Box(
            modifier = Modifier.aspectRatio(1f)
        ) {
            HaloIcons.X16.share.Icon(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

/**
 * The previews cover the existing, copied, default and absent states; any State fields they do not
 * set keep their defaults.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewReferralLinkExist() = ReferralDetailsPreviewTemplate(
    state = ReferralDetailsComponent.State(
        isLinkCopied = false,
        uiReferralLink = UiReferralLink.Exist("https://referral.example/")
    )
)

@Preview(showSystemUi = true)
@Composable
private fun PreviewReferralLinkCopied() = ReferralDetailsPreviewTemplate(
    state = ReferralDetailsComponent.State(
        isLinkCopied = true,
        uiReferralLink = UiReferralLink.Exist("https://referral.example/")
    )
)

/**
 * Uses only the State defaults, with no argument set.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewReferralInitial() = ReferralDetailsPreviewTemplate(
    state = ReferralDetailsComponent.State()
)

@Preview(showSystemUi = true)
@Composable
private fun PreviewReferralLinkAbsent() = ReferralDetailsPreviewTemplate(
    state = ReferralDetailsComponent.State(
        isLinkCopied = false,
        uiReferralLink = UiReferralLink.Absent
    )
)

/**
 * Wraps the content in the preview theme with a fresh message host and no-op callbacks. remember
 * keeps the callback lambdas stable across preview recompositions.
 */
@Composable
private fun ReferralDetailsPreviewTemplate(
    state: ReferralDetailsComponent.State
) {
    HaloThemeLightBackgroundFlowColumnPreview {
        ReferralDetailsComponentContent(
            state = state,
            messageHostState = AuraMessageHostState(),
            onBackClick = remember { {} },
            onAbsentReferralLinkDialogDismiss = remember { {} },
            onCopyClick = remember { { } },
            onStatisticsClick = remember { { } },
            onShareClick = remember { { } },
        )
    }
}
