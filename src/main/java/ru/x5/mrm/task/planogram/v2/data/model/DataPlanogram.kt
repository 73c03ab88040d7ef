/*
 * Plain data model of a planogram as a tree: the planogram holds segments, each segment holds
 * shelves, each shelf holds positions, and file attachments sit on both the planogram and each
 * segment.
 */
package ru.x5.mrm.task.planogram.v2.data.model

data class DataPlanogram(
    val id: Int,
    val name: String?,
    val attachments: List<DataAttachment>,
    val segments: List<DataSegment>,
) {
    data class DataAttachment(
        val id: Int,
        val name: String,
        val url: String,
        val mime: String,
    )

    /**
     * A segment's attachments are its own list of the same DataAttachment type, separate from the
     * planogram-level list.
     */
    data class DataSegment(
        val number: Int,
        val attachments: List<DataAttachment>,
        val shelves: List<DataShelf>,
    )

    data class DataShelf(
        val number: Int,
        val positions: List<DataPosition>,
    )

    /**
     * Each position repeats its segment and shelf numbers; most values are paired with a nullable
     * Old counterpart, but faceDepth has none.
     */
    data class DataPosition(
        val id: String,
        val itemId: String,
        val status: Int,
        val segmentNumber: Int,
        val segmentNumberOld: Int?,
        val shelfNumber: Int,
        val shelfNumberOld: Int?,
        val positionNumber: Int,
        val positionNumberOld: Int?,
        val merchGroupCode: String?,
        val merchGroupCodeOld: String?,
        val faceWidth: Int?,
        val faceWidthOld: Int?,
        val faceHeight: Int?,
        val faceHeightOld: Int?,
        val faceDepth: Int?,
        val itemsNumber: Int?,
        val itemsNumberOld: Int?,
        val displayStyle: String?,
        val displayStyleOld: String?,
    )
}
