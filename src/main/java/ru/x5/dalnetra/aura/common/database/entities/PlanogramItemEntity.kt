/*
 * Holds one product on a planogram, with its PLU, category, merchandise group, unit and photo
 * links; planogramId here is a String.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
class PlanogramItemEntity(
    val id: String,
    val planogramId: String,
    val name: String,
    val plu: String,
    val category: Int,
    val merchGroupCode: String,
    val merchGroupName: String,
    val unit: String,
    val photoThumbnail: String,
    val photoFullSize: String,
)
