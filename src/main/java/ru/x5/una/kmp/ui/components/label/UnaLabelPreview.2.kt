/*
 * Design-time preview that shows three LARGE labels stacked in a padded column inside UnaTheme.
 * Each label's AnnotatedString pairs a short value in the base text size with a trailing caption
 * shrunk by a SpanStyle, which gives a big figure with a small word after it.
 */
package ru.x5.una.kmp.ui.components.label

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.x5.una.kmp.ui.theme.UnaTheme

@Composable
@Preview
private fun UnaLabelPreview() {
    UnaTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            UnaLabel(
                text = buildAnnotatedString {
                    append("96")
                    // Only the text appended inside withStyle gets 12.sp; the value appended
                    // before it keeps the label's own text style.
                    withStyle(SpanStyle(fontSize = 12.sp)) {
                        append("Рейтинг")
                    }
                },
                modifier = Modifier.padding(bottom = 16.dp),
                size = UnaLabelSize.LARGE,
            )
            // The second and third captions use a smaller 10.sp span than the first.
            UnaLabel(
                text = buildAnnotatedString {
                    append("2")
                    withStyle(SpanStyle(fontSize = 10.sp)) {
                        append("Кэшбэк")
                    }
                },
                modifier = Modifier.padding(bottom = 16.dp),
                size = UnaLabelSize.LARGE,
            )
            // The last label has no bottom padding because nothing follows it in the column.
            UnaLabel(
                text = buildAnnotatedString {
                    append("-18%")
                    withStyle(SpanStyle(fontSize = 10.sp)) {
                        append("Скидка")
                    }
                },
                size = UnaLabelSize.LARGE,
            )
        }
    }
}
