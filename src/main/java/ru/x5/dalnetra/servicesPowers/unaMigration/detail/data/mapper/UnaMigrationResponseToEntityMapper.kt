/*
 * Flattens one equipment detail API response into database entities: the detail row, its product
 * rows and its control rows, plus one combined list of attachment responses. Products and controls
 * point back to their parent by copying response.id into equipmentId. Each function reads the
 * response on its own, so they can be called in any order.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentControlEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentDetailEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentProductEntity
import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model.UnaMigrationAttachmentResponse
import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model.UnaMigrationEquipmentDetailResponse

internal object UnaMigrationResponseToEntityMapper {

    /**
     * The detail keeps only the url of its photo, while the whole photo response is returned by
     * mapAttachments.
     */
    fun mapDetail(response: UnaMigrationEquipmentDetailResponse) = UnaMigrationEquipmentDetailEntity(
        id = response.id,
        name = response.name,
        photo = response.photo?.url,
        startDate = response.startDate,
        endDate = response.endDate,
        state = response.state,
        categoryId = response.categoryId,
        type = response.type,
        supplierName = response.supplierName,
        postAction = response.postAction,
        comment = response.comment
    )

    /**
     * A product with a null photo is stored with an empty string.
     */
    fun mapProducts(response: UnaMigrationEquipmentDetailResponse) = response.items.map { product ->
        UnaMigrationEquipmentProductEntity(
            id = product.id,
            plu = product.plu,
            name = product.name,
            photo = product.photo ?: "",
            equipmentId = response.id
        )
    }

    fun mapControls(response: UnaMigrationEquipmentDetailResponse) = response.controls.map { control ->
        UnaMigrationEquipmentControlEntity(
            id = control.id,
            date = control.date,
            result = control.result,
            comment = control.comment,
            equipmentId = response.id,
        )
    }

    /**
     * The detail photo comes first, if present, followed by each control's photos in control
     * order. For example, a detail photo and two controls with 2 and 1 photos give 4 entries.
     */
    fun mapAttachments(response: UnaMigrationEquipmentDetailResponse): List<UnaMigrationAttachmentResponse> =
        mutableListOf<UnaMigrationAttachmentResponse>().apply {
            response.photo?.let { add(it) }
            response.controls.forEach { control ->
                addAll(control.photos)
            }
        }
}
