package ru.x5.mrm.database.entities

/**
 * Позиция задания замены ценников
 */
data class ExpirationDateItemEntity(
    /** Композитный айди. Состоит из id задания и id позиции в задании */
    val id: String,
    /** id задания замены ценников */
    val taskId: String,
    /** id позиции из задания замены ценников */
    val taskItemId: String,
    /** [ExpirationDateTaskItemDto.plu] */
    val plu: String,
    /** [ExpirationDateTaskItemDto.name] */
    val name: String,
    /** [ExpirationDateTaskItemDto.category] */
    val category: Int,
    /** [ExpirationDateTaskItemDto.photoThumbnail] */
    val photoThumbnail: String?,
    /** [ExpirationDateTaskItemDto.photoFullSize] */
    val photoFullSize: String?,
    /** [ExpirationDateTaskItemDto.isCreateMarkdownAllowed] */
    val isCreateMarkdownAllowed: Boolean?,
    /** [ExpirationDateTaskItemDto.daysToMarkdown] */
    val daysToMarkdown: Int,
    /** [ExpirationDateTaskItemDto.unit] */
    val unit: String,
    /** [ExpirationDateTaskItemDto.groupCode] */
    val groupCode: String?,
    /** [ExpirationDateTaskItemDto.merchGroupId] */
    val merchGroupId: String?,
    /** [ExpirationDateTaskItemDto.shelfLifeDays] */
    val shelfLifeDays: Int?,
    /** [ExpirationDateTaskItemDto.stock] */
    val stock: Float?,
    /** [ExpirationDateTaskItemDto.oldPrice] */
    val oldPrice: Float?,
    /** [ExpirationDateTaskItemDto.price] */
    val price: Float?
)
