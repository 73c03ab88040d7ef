package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.navigation.ResumeEffect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.graphics.Color

// The position footer of another design (moved here from WriteOffDocumentPositionFooter.kt, where its pieces put it):
// it draws models and blocks that exist nowhere (simple, shopping and merm entrance, production positions), so it is not built.

/**
 * Builds the footer from whichever optional parts the position has and from its runtime type.
 * Blocks are drawn in a fixed order: expiration change, alcohol set, scanned codes, discrepancy,
 * production, then the simple block.
 */
@Composable
private fun WriteOffDocumentPositionFooter(
    modifier: Modifier = Modifier,
    positionData: UiWriteOffDocumentTypedPosition,
    isReadyState: Boolean,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCreateProduction: () -> Unit,
    onCreateMermClick: () -> Unit,
    onShoppingEntranceClick: () -> Unit,
    onMermEntranceClick: () -> Unit,
    onShowScannedCodesClick: () -> Unit,
    onDiscrepancyShowClick: () -> Unit,
    onProductionCommentEdit: (String) -> Unit,
    onProductionCommentClear: () -> Unit,
    onAlcoholStampsDeleteClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight().background(AppTheme.colors.colorSurface)
    ) {
        // Each optional block is drawn only when its data is non-null. The divider before it
        // separates it from the content above.
        positionData.newExpirationDatePosition?.let {
            ContentDivider()
            ExpirationDateChangePositionBlock(positionData = it)
        }
        positionData.alcoholSetPosition?.let {
            ContentDivider()
            AlcoholSetPositionBlock(
                data = it,
                onAlcoholStampsDeleteClick = onAlcoholStampsDeleteClick,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick
            )
        }

        // Only a SimplePosition carries scanned stamps, so every other type counts as zero. The
        // count is the list size, so repeated entries count each time: the preview's seven "dsf"
        // entries give 7.
        val scannedProductSerials =

            if (positionData is SimplePosition) positionData.scannedStamps.size else 0
        // With no scanned stamps, neither the code block nor its divider appears.
        if (scannedProductSerials > 0) {
            ContentDivider()
            ScannedCodeBlock(size = scannedProductSerials, onClick = onShowScannedCodesClick)
        }

        if (positionData is UiShoppingEntrancePosition) {
            ContentDivider()
            DiscrepancyBlock(data = positionData, onShowDiffClick = onDiscrepancyShowClick)
        }
        if (positionData is UiProductionPosition) {
            // No divider is drawn before this block, and it receives the outer modifier.
            MaterialProductionBlock(
                modifier = modifier,
                data = positionData,
                onCreateClick = onCreateProduction,
                isReadyState = isReadyState,
                onEditComment = onProductionCommentEdit,
                onCancelComment = onProductionCommentClear
            )
        }

        // Shopping entrance and production positions already got their own blocks above, and merm
        // entrance positions are excluded too. This keeps a position that also matches
        // SimplePosition from getting the simple block as well.
        if (positionData is SimplePosition &&
            positionData !is UiMermEntrancePosition &&
            positionData !is UiShoppingEntrancePosition &&
            positionData !is UiProductionPosition
        ) {
            ContentDivider()
            SimplePositionBlock(
                modifier = modifier,
                data = positionData,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick,
                onCreateFromGkClick = onCreateMermClick,
                onShoppingNakladNameClick = onShoppingEntranceClick,
                onMermNakladNameClick = onMermEntranceClick,
                loadMorePrints = {}
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun WriteOffDocumentPositionFooterPreview() {
    // This preview uses a simple position with seven stamps, so it shows both the scanned-codes
    // block and the simple block.
    WriteOffDocumentPositionFooter(
        positionData = UiSimplePosition(
            id = "1",
            marketId = "12345",
            code = "2345576877",
            scannedStamps = listOf("dsf", "dsf", "dsf", "dsf", "dsf", "dsf", "dsf"),
            characteristicItem = null,
            posImgUrl = null,
            posImgUrlIsProduction = false,
            alcoholData = null,
            expirationData = ExpirationDateData(
                stringResId = R.string.best_before_header,
                value = formattedDate(dateString = "2022-02-02T15:17:37.629Z"),
                imgUrl = null,
                icon = dateValueFieldLeadingIcon()
            ),
            errorExpirationData = null,
            brand = "",
        ),
        isReadyState = false,
        onScanClick = {},
        onDeleteClick = {},
        onEditClick = {},
        onCreateProduction = {},
        onCreateMermClick = {},
        onShoppingEntranceClick = {},
        onMermEntranceClick = {},
        onShowScannedCodesClick = {},
        onDiscrepancyShowClick = {},
        onProductionCommentEdit = {},
        onProductionCommentClear = {},
        onAlcoholStampsDeleteClick = {},
        onReadyClick = {}
    )
}
