/*
 * Draws two equal-width buttons side by side for adding a photo or a file, and passes clicks to
 * the caller's callbacks. The photo button calls its callback directly. Below API 33, the file
 * button first goes through a storage permission request and only then calls the file callback.
 * That callback is read through updated state, so a later permission result still reaches the
 * latest lambda.
 */
package ru.x5.una.features.attachments.common.ui

import android.Manifest
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeUiComponents.permission.rememberPermissionRequestState
import ru.x5.una.ui.components.v2.button.UnaBasicButton
import ru.x5.una.ui.components.v2.button.UnaBasicButtonDefaults
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Attach
import ru.x5.una.ui.icons.x24.CameraAdd
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Кнопки добавления вложений фото и файл
 */
@Composable
fun AddAttachments(
    modifier: Modifier = Modifier,
    onAddPhotoClicked: () -> Unit,
    onAddFileClicked: () -> Unit,
) {
    // Holds the storage permission request. It is built on every API level but used only below 33.
    val permissionsRequestState = rememberPermissionRequestState(
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    )

    // Reading the callback through updated state means a permission result that arrives after a
    // recomposition calls the newest onAddFileClicked, not the one captured at click time.
    val addFileClicked by rememberUpdatedState(newValue = onAddFileClicked)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1f on both buttons splits the row width left after the spacer equally between
            // them. The photo path asks for no permission.
            UnaBasicButton(
                modifier = Modifier.weight(1f),
                text = AnnotatedString(stringResource(R.string.features_attachments_common__photo)),
                leadingIcon = UnaIcons.x24.CameraAdd,
                trailingIcon = UnaIcons.x24.Plus,
                onClick = onAddPhotoClicked,
                colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                    .copy(
                        containerColor = UnaThemeV2.colors.surface,
                        leadingContentColor = UnaThemeV2.colors.contentSecondary,
                        trailingContentColor = UnaThemeV2.colors.positive
                    )
            )

            Spacer(modifier = Modifier.width(UnaThemeV2.dimens.dp8))

            UnaBasicButton(
                modifier = Modifier.weight(1f),
                text = AnnotatedString(stringResource(R.string.features_attachments_common__file)),
                leadingIcon = UnaIcons.x24.Attach,
                trailingIcon = UnaIcons.x24.Plus,
                onClick = {
                    // Below API 33 reading files needs READ_EXTERNAL_STORAGE first
                    if (Build.VERSION.SDK_INT < 33) {
                        // The file callback sits only in the second lambda. The first lambda is
                        // empty, so the outcome that runs it leaves the click with no effect.
                        permissionsRequestState.requestPermissions(
                            { },
                            { addFileClicked() }
                        )
                    } else {
                        // From API 33 on, the callback runs straight away with no request.
                        addFileClicked()
                    }
                },
                colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                    .copy(
                        containerColor = UnaThemeV2.colors.surface,
                        leadingContentColor = UnaThemeV2.colors.contentSecondary,
                        trailingContentColor = UnaThemeV2.colors.positive
                    )
            )
        }
    }
}

@Composable
@PreviewUiModes
fun AddAttachmentsPreview() {
    UnaThemeV2 {
        // Empty callbacks make both buttons do nothing in the preview, and the default modifier
        // applies.
        AddAttachments(
            onAddPhotoClicked = {},
            onAddFileClicked = {},
        )
    }
}
