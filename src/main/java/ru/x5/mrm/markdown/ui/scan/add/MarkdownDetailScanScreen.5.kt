package ru.x5.mrm.markdown.ui.scan.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiAlcoholProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiAlcoholSetProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiPieceProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiPieceWithCisProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiWeightProduct
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct.UiWeightWithCisProduct
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIState
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * The screen is driven by MarkdownDetailScanUIState. It sends UI events, emits route events and
 * hands a MarkdownDetailScanScreenResult back to whoever opened it.
 */
class MarkdownDetailScanScreen : VMScreen<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent>(),
    ResultScreen<MarkdownDetailScanScreenResult> {

    // Bottom bar: the message host and the action buttons for the product's type.
    @Composable
    private fun BoxScope.FooterBar(
        uiMessageHostState: UiMessageHostState,
        uiMarkdownTypedProduct: UiMarkdownTypedProduct,
        onEnterManually: () -> Unit,
        onComplete: () -> Unit,
        onCisNotScanned: () -> Unit,
        onRestoreAlcoholStamp: () -> Unit,
    ) {
        // align(BottomCenter) comes from BoxScope, so FooterBar only works inside a Box.
        // wrapContentHeight keeps the column to the footer's own height. systemBarsPadding lifts
        // it above the system navigation bar.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column stacks from the top, so messages appear directly above the buttons rather
            // than over them.
            AppTheme {
                UiMessageHost(state = uiMessageHostState)
            }

            // A transparent background and zero elevation leave no backdrop or shadow over the
            // content that the footer overlays inside the Box.
            AppFooterBar(
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = AppTheme.dimens.offset.dp8),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Weight products get no "Complete" button here, so onComplete is never
                        // reachable from the footer for UiWeightProduct or UiWeightWithCisProduct.
                        // Any other UiMarkdownTypedProduct subtype falls into the empty else
                        // branch and shows an empty bar.
                        when (uiMarkdownTypedProduct) {
                            is UiPieceProduct -> {
                                // Кнопка "Ввести вручную"
                                AppTextButton(
                                    modifier = Modifier,
                                    action = onEnterManually,
                                    text = stringResource(R.string.manual_enter),
                                    contentColor = AppTheme.colors.textPrimary,
                                    content = {
                                        Text(
                                            modifier = Modifier.wrapContentSize(),
                                            style = AppTheme.typography.labelMedium,
                                            text = stringResource(R.string.manual_enter),
                                        )
                                    },
                                )
                                // Same as the CIS branches: the weighted spacer pushes "Complete"
                                // to the right and "Ввести вручную" to the left.
                                Spacer(modifier = Modifier.weight(1F))
                                // Кнопка "Завершить"
                                AppPrimaryButton(
                                    modifier = Modifier,
                                    text = stringResource(R.string.complete),
                                    action = onComplete,
                                )
                                // Adds a second dp8 gap on the right, on top of the row's
                                // horizontal padding, so "Complete" sits further from the edge
                                // than the left button.
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                            }

                            is UiWeightProduct -> {
                                // Кнопка "Ввести вручную"
                                AppTextButton(
                                    modifier = Modifier,
                                    action = onEnterManually,
                                    text = stringResource(R.string.manual_enter),
                                    contentColor = AppTheme.colors.textPrimary,
                                    content = {
                                        Text(
                                            modifier = Modifier.wrapContentSize(),
                                            style = AppTheme.typography.labelMedium,
                                            text = stringResource(R.string.manual_enter),
                                        )
                                    },
                                )
                            }

                            is UiPieceWithCisProduct -> {
                                // "Not scanned" appears only when CIS is optional. When
                                // isCisRequired is true, "Complete" is the only action left in
                                // this branch.
                                if (!uiMarkdownTypedProduct.isCisRequired) {
                                    // Кнопка "Не отсканирован"
                                    AppTextButton(
                                        modifier = Modifier,
                                        action = onCisNotScanned,
                                        text = stringResource(R.string.not_scanned),
                                        contentColor = AppTheme.colors.textPrimary,
                                    )
                                }
                                // The weighted spacer takes all free width, which overrides the
                                // row's Center arrangement. "Complete" stays at the right edge
                                // whether or not "Not scanned" is drawn before it.
                                Spacer(modifier = Modifier.weight(1F))
                                // Кнопка "Завершить"
                                AppPrimaryButton(
                                    modifier = Modifier,
                                    text = stringResource(R.string.complete),
                                    action = onComplete,
                                )
                                // Keeps the right inset equal to the one used in the other
                                // branches that end with "Complete".
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                            }

                            is UiWeightWithCisProduct -> {
                                // Unlike the piece variant, this branch has no spacer. When the
                                // button is shown, the row's Center arrangement centres it. When
                                // CIS is required, the bar stays empty.
                                if (!uiMarkdownTypedProduct.isCisRequired) {
                                    // Кнопка "Не отсканирован"
                                    AppTextButton(
                                        modifier = Modifier,
                                        action = onCisNotScanned,
                                        text = stringResource(R.string.not_scanned),
                                        contentColor = AppTheme.colors.textPrimary,
                                    )
                                }
                            }

                            is UiAlcoholProduct,
                            is UiAlcoholSetProduct,
                            -> {
                                // Кнопка "Восстановить маркировку алкоголя"
                                AppTextButton(
                                    modifier = Modifier,
                                    action = onRestoreAlcoholStamp,
                                    text = stringResource(R.string.to_restore_alcohol_stamp),
                                    contentColor = AppTheme.colors.textPrimary,
                                )
                                Spacer(modifier = Modifier.weight(1F))
                                // Кнопка "Завершить"
                                AppPrimaryButton(
                                    modifier = Modifier,
                                    text = stringResource(R.string.complete),
                                    action = onComplete,
                                )
                                // Same trailing gap as the piece branches, so "Complete" lines up
                                // across product types.
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                            }

                            else -> {}
                        }
                    }
                },
                backgroundColor = AppTheme.colors.transparent,
                elevation = 0.dp,
            )
        }
    }
}
