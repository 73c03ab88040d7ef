/*
 * Shows one planogram shelf from a UiShelf as a vertical column on the theme surface colour: a
 * divider, then six titled HorizontalField rows. Each nullable value is turned into text with
 * toString and then passed through getOrDummy. The shelf number row sits flush at the start, and
 * the five rows after it are indented by the same start padding.
 */
package ru.x5.mrm.commonScanner.single.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.UiShelf
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R

@Composable
fun PlanogramShelf(
    shelf: UiShelf,
    modifier: Modifier = Modifier
) {
    // The background comes before the padding, so the surface colour also fills the bottom and
    // side padding areas.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .padding(bottom = AppTheme.dimens.offset.dp24)
            .padding(horizontal = AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
        horizontalAlignment = Alignment.Start
    ) {
        ContentDivider()

        // This is the only row without extra start padding, so the position, face and layout rows
        // appear nested under it.
        HorizontalField(
            title = stringResource(R.string.shelf),
            text = shelf.number?.toString().getOrDummy()
        )

        HorizontalField(
            title = stringResource(R.string.shelf_position),
            text = shelf.position?.toString().getOrDummy(),
            modifier = Modifier
                .padding(start = AppTheme.dimens.size.swipeableIndicator)
        )

        HorizontalField(
            title = stringResource(R.string.face_width),
            text = shelf.faceWidth?.toString().getOrDummy(),
            modifier = Modifier
                .padding(start = AppTheme.dimens.size.swipeableIndicator)
        )

        HorizontalField(
            title = stringResource(R.string.face_height),
            text = shelf.faceHeight?.toString().getOrDummy(),
            modifier = Modifier
                .padding(start = AppTheme.dimens.size.swipeableIndicator)
        )

        HorizontalField(
            title = stringResource(R.string.face_number),
            text = shelf.faceCount?.toString().getOrDummy(),
            modifier = Modifier
                .padding(start = AppTheme.dimens.size.swipeableIndicator)
        )

        // Unlike the numeric rows above, layoutStyle goes to getOrDummy without toString.
        HorizontalField(
            title = stringResource(R.string.layout_style),
            text = shelf.layoutStyle.getOrDummy(),
            modifier = Modifier
                .padding(start = AppTheme.dimens.size.swipeableIndicator)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PlanogramShelfPreview() {
    AppTheme {

    }
}
