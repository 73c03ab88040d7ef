/*
 * Immutable value classes form a planogram tree: the planogram and each segment carry attachments,
 * segments hold shelves, and shelves hold positions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model

data class DataPlanogram(
    val id: Int,
    val name: String?,
    val attachments: List<DataAttachment>,
    val segments: List<DataSegment>
) {
    /**
     * The same attachment type serves both planogram-level and segment-level attachment lists.
     */
    data class DataAttachment(
        val id: Int,
        val name: String,
        val url: String,
        val mime: String
    )

    data class DataSegment(
        val number: Int,
        val attachments: List<DataAttachment>,
        val shelves: List<DataShelf>
    )

    data class DataShelf(
        val number: Int,
        val positions: List<DataPosition>
    )

    /**
     * A position stores its own segment and shelf numbers apart from the containing segment and
     * shelf, so whoever builds the tree must keep them in agreement.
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
        val displayStyleOld: String?
    )
}
