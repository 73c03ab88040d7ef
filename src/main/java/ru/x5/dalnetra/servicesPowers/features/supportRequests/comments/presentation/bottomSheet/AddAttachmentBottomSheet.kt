/*
 * Shows a modal bottom sheet for adding an attachment to a support-request comment. The public
 * `Content` extension runs inside the component's MVI screen content. It translates sheet
 * dismissal and list clicks into intents posted to the component. The private
 * `ColumnScope.Content` lays out a lazy list with a leading spacer and a "take photo" item that
 * triggers the photo callback.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.bottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString

import evnetra.features.supportrequests.comments.presentation.generated.resources.Res
import evnetra.features.supportrequests.comments.presentation.generated.resources.features_support_request_comments__take_photo

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun AddAttachmentComponent.Content(
    modifier: Modifier = Modifier
) = ScreenMviComponentContent(component = this) {
    // With `skipPartiallyExpanded` set, the sheet opens straight to full height with no
    // half-expanded stop.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Keyed on the component instance, so the dismiss lambda keeps one identity across
    // recompositions and is rebuilt only if the component changes; dismissal is reported to the
    // component as `Intent.Back`.
    val onDismissRequest = remember(this@Content) {
        {
            postIntent(AddAttachmentComponent.Intent.Back)
        }
    }
    HaloModalBottomSheet(
        sheetState = state,
        withNavBarPadding = true,
        onDismiss = onDismissRequest,
        modifier = modifier.testTag(tag = "AddAttachmentBottomSheet_Sheet")
    ) {
        // Same keying as the dismiss handler, so the photo callback stays stable and the list
        // content remembered below is not rebuilt on every recomposition.
        val onPhoto = remember(this@Content) {
            {
                postIntent(AddAttachmentComponent.Intent.Photo)
            }
        }
        val onFile = remember(this@Content) {
            {
                postIntent(AddAttachmentComponent.Intent.File)
            }
        }
        // Resolves to the private `ColumnScope` overload, because this parameter list matches only
        // that function.
        Content(
            onPhoto = onPhoto,
            onFile = onFile
        )
    }
}

@Composable
private fun ColumnScope.Content(
    onPhoto: () -> Unit,
    onFile: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Remembered with `onPhoto` as the key, so `LazyColumn` receives the same content lambda
        // until the callback changes; `stringResource` still runs when the item itself composes.
        val listContent: LazyListScope.() -> Unit = remember(onPhoto) {
            {
                item {
                    // The spacer is m2 tall and `spacedBy(m2)` adds another m2 after it, so the
                    // photo item starts at status-bar padding + 2×m2 from the list top.
                    Spacer(
                        modifier = Modifier.height(HaloTheme.spacings.m2)
                    )
                }
                item {
                    LegacyListItem(
                        title = AnnotatedString(
                            stringResource(Res.string.features_support_request_comments__take_photo)
                        ),
                        modifier = Modifier.testTag(
                            tag = "AddAttachmentBottomSheet_TakePhotoItem"
                        ),
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = null
                            )
                        },
                        onClick = onPhoto
                    )
                }
            }
        }
        // The top content padding equals the status-bar inset height, which keeps the first rows
        // clear of the status bar. The horizontal padding is m8 on both sides.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(
                    tag = "AddAttachmentBottomSheet_List"
                ),
            contentPadding = PaddingValues(
                start = HaloTheme.spacings.m8,
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                end = HaloTheme.spacings.m8
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m2
            ),
            content = listContent
        )
    }
}
