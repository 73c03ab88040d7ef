/*
 * Renders a label and a value side by side on one row. The String overload wraps both texts as
 * AnnotatedString. The AnnotatedString overload turns them into single-line Text slots, with the
 * label at the start and the value at the end. The slot overload lays those slots out in a Row,
 * and each overload passes its modifiers and styles on unchanged.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun DataContainer(
    labelText: String,
    dataText: String,
    modifier: Modifier = Modifier,
    labelTextStyle: TextStyle = LocalTextStyle.current,
    dataTextStyle: TextStyle = LocalTextStyle.current,
    labelModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
) {
    // Arguments are passed by position, so their order must match the AnnotatedString overload's
    // parameter order.
    DataContainer(
        AnnotatedString(labelText),
        AnnotatedString(dataText),
        modifier,
        labelTextStyle,
        dataTextStyle,
        labelModifier,
        valueModifier
    )
}

@Composable
fun DataContainer(
    labelText: AnnotatedString,
    dataText: AnnotatedString,
    modifier: Modifier = Modifier,
    labelTextStyle: TextStyle = LocalTextStyle.current,
    dataTextStyle: TextStyle = LocalTextStyle.current,
    labelModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
) {
    // With maxLines = 1 and Ellipsis, each side is cut short with an ellipsis instead of wrapping
    // when the row is too narrow.
    DataContainer(
        label = {
            Text(
                text = labelText,
                modifier = labelModifier,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = labelTextStyle,
            )
        },
        data = {
            Text(
                text = dataText,
                modifier = valueModifier,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = dataTextStyle,
            )
        },
        modifier = modifier
    )
}

@Composable
fun DataContainer(
    label: @Composable () -> Unit,
    data: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the label to the start and the data to the end. Top alignment lines up
    // slots of different heights along their top edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        label()
        // The spacer keeps a gap of at least the theme's m2 spacing between the two slots, even
        // when they fill the row.
        Spacer(Modifier.size(HaloTheme.spacings.m2))
        data()
    }
}

@Composable
private fun DataContainerPreview() {
    // The component is shown inside HaloTheme, which supplies the theme values it reads.
    HaloTheme {
        DataContainer(
            labelText = "Label",
            dataText = "Data"
        )
    }
}
