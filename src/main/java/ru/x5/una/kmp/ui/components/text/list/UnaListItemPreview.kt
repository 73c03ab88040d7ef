/*
 * Renders design-time previews of list rows in two groups: a scrollable column of UnaListItem
 * variants and a single themed UnaListLabelItem filled with sample product data. The column starts
 * from a title-only row and adds icons, custom padding, a subtitle and a suffix step by step, so
 * each difference can be compared with its neighbour. The entry points are used only by the
 * preview tooling and need no call order.
 */
package ru.x5.una.kmp.ui.components.text.list

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.una.kmp.ui.components.list.UnaListItem
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Plus
import ru.x5.una.kmp.ui.icons.x24.Refresh
import ru.x5.una.kmp.ui.theme.UnaTheme

@Preview
@Composable
private fun previewContent() {
    // verticalScroll keeps the lower variants reachable when the rows are taller than the preview
    // frame. spacedBy puts a dp8 gap between rows only, not before the first or after the last.
    // The theme side and dp16 padding inset the whole stack.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(UnaTheme.colors.backgroundLevel0)
            .padding(horizontal = UnaTheme.dimens.side, vertical = UnaTheme.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8)
    ) {
        // Baseline row with only a title. The default icon slots and padding apply, so the later
        // rows show what each added argument changes.
        UnaListItem(
            title = AnnotatedString("Title"),
            modifier = Modifier.fillMaxWidth()
        )
        UnaListItem(
            title = AnnotatedString("Title"),
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = { UnaIcons.x24.Plus.Icon() }
        )
        UnaListItem(
            title = AnnotatedString("Title"),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = { UnaIcons.x24.Refresh.Icon() }
        )
        UnaListItem(
            title = AnnotatedString("Title"),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = { UnaIcons.x24.Refresh.Icon() },
            trailingIcon = { UnaIcons.x24.Plus.Icon() }
        )
        // An explicit contentPadding replaces the component's default, here dp12 horizontally and
        // dp8 vertically.
        UnaListItem(
            title = AnnotatedString("Title"),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = { UnaIcons.x24.Plus.Icon() },
            trailingIcon = { UnaIcons.x24.Refresh.Icon() },
            contentPadding = PaddingValues(horizontal = UnaTheme.dimens.dp12, vertical = UnaTheme.dimens.dp8)
        )
        // With only horizontal given, PaddingValues sets vertical padding to zero, so this row
        // shows the tightest height next to the dp8 row above.
        UnaListItem(
            title = AnnotatedString("Title"),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = { UnaIcons.x24.Plus.Icon() },
            trailingIcon = { UnaIcons.x24.Refresh.Icon() },
            contentPadding = PaddingValues(horizontal = UnaTheme.dimens.dp12)
        )
        // Same icons as the two rows above but with no contentPadding, which shows the component's
        // own default padding for comparison.
        UnaListItem(
            title = AnnotatedString("Title"),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = { UnaIcons.x24.Plus.Icon() },
            trailingIcon = { UnaIcons.x24.Refresh.Icon() },
        )
        // Adding subtitle puts a second text line under the title, which makes the row taller.
        UnaListItem(
            title = AnnotatedString("Title"),
            modifier = Modifier.fillMaxWidth(),
            subtitle = AnnotatedString("Subtitle"),
            leadingIcon = { UnaIcons.x24.Plus.Icon() },
            trailingIcon = { UnaIcons.x24.Refresh.Icon() },
        )
        // The suffix slot takes any composable. A plain Text here shows where extra content sits
        // next to the subtitle row.
        UnaListItem(
            title = AnnotatedString("Title"),
            modifier = Modifier.fillMaxWidth(),
            subtitle = AnnotatedString("Subtitle"),
            leadingIcon = { UnaIcons.x24.Plus.Icon() },
            trailingIcon = { UnaIcons.x24.Refresh.Icon() },
            suffix = {
                Text(AnnotatedString("Suffix"))
            }
        )
    }
}

@Preview
@Composable
private fun UnaListLabelItemPreview() {
    // Unlike the first preview, this one wraps its content in UnaTheme.
    UnaTheme {
        // label is null to show the unlabelled layout. All click callbacks and rightAccessory are
        // empty lambdas, so interacting with the preview does nothing.
        UnaListLabelItem(
            key = 1,
            title = "Yonex 30000",
            subtitle = "Yonex 30000 Badminton Racket",
            label = null,
            price = UnaProductPrice("Yonex 30000", "200 ₽"),
            backgroundStyleToken = BackgroundStyleToken.Level1,
            index = 1,
            isSelected = false,
            isAvailable = true,
            isCompact = false,
            onItemClick = {},
            rightAccessory = {},
            onRightAccessoryClick = {},
            onLongClick = {},
        )
    }
}
