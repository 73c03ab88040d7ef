/*
 * Holds design-time previews for the document name editing screen. One renders the content with a
 * sample name, a true second state argument and empty callbacks, and another shows the hint text
 * from the generated string resources.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_name_hint
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun EditDocumentNamePreview() {
    EditDocumentNameContent(
        EditDocumentNameComponent.State("Заявка №1", true),
        {},
        {},
    )
}

@Composable
@Suppress("UnusedPrivateMember")
private fun EditNameHintText() {
    Text(stringResource(Res.string.goods_return_edit_name_hint))
}
