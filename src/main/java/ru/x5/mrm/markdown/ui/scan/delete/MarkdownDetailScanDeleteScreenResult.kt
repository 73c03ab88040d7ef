/*
 * Parcelable wrapper that carries scan data, so it can travel in Android bundles.
 */
package ru.x5.mrm.markdown.ui.scan.delete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData

@Parcelize
data class MarkdownDetailScanDeleteScreenResult(val scanData: MarkdownDetailScanData): Parcelable
