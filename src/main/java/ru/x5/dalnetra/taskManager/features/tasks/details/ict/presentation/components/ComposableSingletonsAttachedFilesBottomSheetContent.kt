/*
 * Holds a fixed set of composable lambdas, created once with the object, each rendering
 * SheetContent in one particular state. Most reuse previewFiles() and vary only selectedIndex,
 * isEditable or isEnabled. The rest build a one-item list inline.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.runtime.Composable

object ComposableSingletonsAttachedFilesBottomSheetContent {
    /**
     * Renders nothing, for any composable slot that must be filled but show no content.
     */
    val emptyLambda: @Composable () -> Unit = {}

    val defaultFilesPreview: @Composable () -> Unit = {
        SheetContent(files = previewFiles())
    }

    val previewFilesSelected2: @Composable () -> Unit = {
        SheetContent(files = previewFiles(), selectedIndex = 2)
    }

    val previewFilesSelected3: @Composable () -> Unit = {
        SheetContent(files = previewFiles(), selectedIndex = 3)
    }

    /**
     * Differs from previewFilesSelected3 only by isEditable = true.
     */
    val previewFilesEditable: @Composable () -> Unit = {
        SheetContent(
            files = previewFiles(),
            selectedIndex = 3,
            isEditable = true
        )
    }

    val singleFileList: @Composable () -> Unit = {
        SheetContent(
            files = listOf(
                AttachedFile(
                    name = "Single-file.pdf",
                    size = 25,
                    thumbnailUrl = null,
                    fileUrl = null
                )
            )
        )
    }

    /**
     * Arguments here are positional, so they follow AttachedFile's parameter order. The first four
     * line up with name, size, thumbnailUrl and fileUrl as named in singleFileList, and the three
     * booleans fill the parameters after those.
     */
    val cyrillicFileList: @Composable () -> Unit = {
        SheetContent(
            files = listOf(
                AttachedFile(
                    "Пятка товары на списание.xlsx",
                    25,
                    null,
                    null,
                    false,
                    false,
                    true
                )
            )
        )
    }

    /**
     * Same list and selection as previewFilesSelected2, but with isEnabled = false.
     */
    val previewFilesMask2: @Composable () -> Unit = {
        SheetContent(
            files = previewFiles(),
            selectedIndex = 2,
            isEnabled = false
        )
    }

    val previewFilesMask3: @Composable () -> Unit = {
        SheetContent(
            files = previewFiles(),
            selectedIndex = 3,
            isEnabled = false
        )
    }

    /**
     * Unlike singleFileList, both thumbnailUrl and fileUrl are non-null here.
     */
    val singleFileWithUrls: @Composable () -> Unit = {
        SheetContent(
            files = listOf(
                AttachedFile(
                    name = "Single-file.pdf",
                    size = 25,
                    thumbnailUrl = "https://png.pngtree.com/thumb_back/fh260/background/20230610/pngtree-picture-of-a-blue-bird-on-a-black-background-image_2937385.jpg",
                    fileUrl = "https://example.com/file.pdf"
                )
            )
        )
    }
}
