/*
 * Builds preview content with a FlowColumnScope receiver: two full-width rows of four
 * LegacyFileThumbnail items each, spaced by HaloTheme.spacings.m8 and aligned to the top. The two
 * rows differ only in isCircle, which is set on every item of the second row. Within each row the
 * items vary extension, isNew and background. The first item in a row keeps the default colors.
 * Each of the others copies the defaults and replaces only backgroundColor with ext color3Highest,
 * color2Highest or color6Highest, so every other color stays at its default. Long multi-word names
 * sit beside the short one to show how the thumbnail handles text of different lengths.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.file

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * File sizes are given in bytes and cover several scales. The first row ends with 152 * 1024L *
 * 1024 = 159,383,552 and 99 * 1024L * 1024 * 1024 = 106,300,440,576. The L on the first 1024 makes
 * each product a Long from that factor onward. In Int arithmetic the last value would overflow,
 * because Int stops at 2,147,483,647. The second row keeps sizes small: 900, 999 and 1023 sit just
 * below 1024, and 2 * 1024L = 2048 sits above it.
 */
internal object `ComposableSingletons$LegacyFileThumbnailKt` {

    // Preview content: a row of square thumbnails and a row of circular ones
    internal val `lambda$100691075`: @Composable FlowColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
            content = {
                LegacyFileThumbnail(
                    fileName = AnnotatedString("Большое наименование документа"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("zip"),
                    fileSize = 100,
                )
                LegacyFileThumbnail(
                    fileName = AnnotatedString("Большое наименование документа"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("pdf"),
                    fileSize = 7000L,
                    isNew = true,
                    colors = LegacyFileThumbnailDefaults.legacyFileThumbnailColors().copy(backgroundColor = HaloTheme.colors.ext.color3Highest),
                )
                LegacyFileThumbnail(
                    fileName = AnnotatedString("Документ"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("xls"),
                    fileSize = (152) * 1024L * 1024,
                    isNew = true,
                    colors = LegacyFileThumbnailDefaults.legacyFileThumbnailColors().copy(backgroundColor = HaloTheme.colors.ext.color2Highest),
                )
                LegacyFileThumbnail(
                    fileName = AnnotatedString("Большое наименование документа"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("pdf"),
                    fileSize = (99) * 1024L * 1024 * 1024,
                    colors = LegacyFileThumbnailDefaults.legacyFileThumbnailColors().copy(backgroundColor = HaloTheme.colors.ext.color6Highest),
                )
            },
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
            content = {
                LegacyFileThumbnail(
                    fileName = AnnotatedString("Большое наименование документа"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("zip"),
                    fileSize = 1023,
                    isCircle = true,
                )
                LegacyFileThumbnail(
                    fileName = AnnotatedString("Большое наименование документа"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("pdf"),
                    fileSize = 2 * 1024L,
                    isNew = true,
                    isCircle = true,
                    colors = LegacyFileThumbnailDefaults.legacyFileThumbnailColors().copy(backgroundColor = HaloTheme.colors.ext.color3Highest),
                )
                LegacyFileThumbnail(
                    fileName = AnnotatedString("Документ"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("xls"),
                    fileSize = 999L,
                    isNew = true,
                    isCircle = true,
                    colors = LegacyFileThumbnailDefaults.legacyFileThumbnailColors().copy(backgroundColor = HaloTheme.colors.ext.color2Highest),
                )
                LegacyFileThumbnail(
                    fileName = AnnotatedString("Большое наименование документа"),
                    modifier = Modifier,
                    fileExtension = AnnotatedString("doc"),
                    fileSize = 900L,
                    isCircle = true,
                    colors = LegacyFileThumbnailDefaults.legacyFileThumbnailColors().copy(backgroundColor = HaloTheme.colors.ext.color6Highest),
                )
            },
        )
    }
}
