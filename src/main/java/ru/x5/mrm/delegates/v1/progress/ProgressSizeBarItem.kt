package ru.x5.mrm.delegates.v1.progress

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.progressIndicatorBar.ProgressIndicatorBarData

/**
 * Item of the progress size bar.
 * @param description Description of progress.
 * @param error Text of error, which displays if you need say about problem to user.
 * @param progressBarData Info about progress states.
 *
 */
public data class ProgressSizeBarItem(
    public val description: String,
    public val error: String?,
    public val progressBarData: ProgressIndicatorBarData
) : AdapterItem {

    /**
     * Identity is whole-value equality, so any change to description, error or progress data makes
     * this a different item rather than a changed one.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is ProgressSizeBarItem && newItem == this
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
