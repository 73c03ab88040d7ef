package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** Максимальная длина «расширения» в имени файла. Что длиннее — точка не считается разделителем расширения. */
private const val MAX_EXTENSION_LENGTH = 8

/**
 * Делит [name] по **последней** точке на основу и расширение с точкой (".pdf", ".docx" …).
 * Если точки нет, она в начале (скрытые файлы), после неё пусто или «расширение» длиннее
 * [MAX_EXTENSION_LENGTH] либо содержит пробелы — имя считается цельным.
 */
internal fun splitFileName(name: String): IcqFileNameParts {
    val dot = name.lastIndexOf('.')
    // Covers both a missing dot (-1) and a leading one, so ".gitignore" stays a single base.
    if (dot <= 0) return IcqFileNameParts(base = name, extension = "")
    val extTail = name.substring(dot + 1)
    // Example: "archive.tar.gz" gives ".gz", while "file." (empty tail) or "v1.final draft"
    // (space) stay whole.
    val isPlausibleExtension = extTail.length in 1..MAX_EXTENSION_LENGTH && extTail.none { it.isWhitespace() }
    return if (isPlausibleExtension) {
        IcqFileNameParts(base = name.substring(0, dot), extension = name.substring(dot))
    } else {
        IcqFileNameParts(base = name, extension = "")
    }
}

/**
 * Имя файла для списка вложений в одну строку: основа обрезается по ширине (многоточие), расширение
 * с точкой всегда выводится целиком, чтобы тип файла читался даже при длинном имени.
 */
@Composable
internal fun IcqFileNameText(
    name: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
) {
    val parts = splitFileName(name)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight without fill lets only the base shrink and take the ellipsis, so the extension
        // after it always keeps its full width.
        Text(
            text = parts.base,
            modifier = Modifier.weight(1f, fill = false),
            style = style,
            color = color,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
        // Skipped when empty, so whole names render as one Text.
        if (parts.extension.isNotEmpty()) {
            Text(
                text = parts.extension,
                style = style,
                color = color,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}
