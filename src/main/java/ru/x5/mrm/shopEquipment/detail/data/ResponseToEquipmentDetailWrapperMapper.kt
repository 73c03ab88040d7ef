/*
 * Converts an equipment detail response into an EquipmentDetailWrapper of database entities;
 * because the object is itself a function type, callers invoke it directly, as in
 * ResponseToEquipmentDetailWrapperMapper(response). Each private mapper builds one part: the
 * detail row, products from items, control records, and attachment groups from each control's
 * photos. Products and controls copy the response id into equipmentId, which ties them to the
 * detail row.
 */
package ru.x5.mrm.shopEquipment.detail.data

import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.EquipmentControlEntity
import ru.x5.mrm.database.entities.EquipmentDetailEntity
import ru.x5.mrm.database.entities.EquipmentProductEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.mrm.shopEquipment.data.EquipmentControlResponse
import ru.x5.mrm.shopEquipment.data.EquipmentDetailResponse
import ru.x5.mrm.shopEquipment.data.EquipmentProductResponse

object ResponseToEquipmentDetailWrapperMapper : (EquipmentDetailResponse) -> EquipmentDetailWrapper {
    override fun invoke(response: EquipmentDetailResponse): EquipmentDetailWrapper {
        return EquipmentDetailWrapper(
            mapToEquipmentDetail(response),
            mapEquipmentProducts(response.items, response.id),
            mapEquipmentControls(response.controls, response.id),
            mapControlAttachments(response.controls)
        )
    }

    private fun mapToEquipmentDetail(response: EquipmentDetailResponse): EquipmentDetailEntity {
        return EquipmentDetailEntity(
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
    }

    private fun mapEquipmentProducts(response: List<EquipmentProductResponse>, equipmentId: String): List<EquipmentProductEntity> {
        return response.map {
            EquipmentProductEntity(
                id = it.id,
                plu = it.plu,
                name = it.name,
                photo = it.photo ?: "",
                equipmentId = equipmentId
            )
        }
    }

    private fun mapEquipmentControls(response: List<EquipmentControlResponse>, equipmentId: String): List<EquipmentControlEntity> {
        return response.map {
            EquipmentControlEntity(
                id = it.id,
                date = it.date,
                result = it.result,
                comment = it.comment,
                equipmentId = equipmentId
            )
        }
    }

    /**
     * Produces one wrapper per control, even for controls without photos: two controls with three
     * and zero photos give two wrappers holding three and zero attachments. Every attachment's
     * parentId equals its control's id, the same value as the wrapper's parentId.
     */
    private fun mapControlAttachments(controls: List<EquipmentControlResponse>): List<AttachmentEntitiesWrapper> {
        return controls.map {
            AttachmentEntitiesWrapper(
                parentId = it.id,
                attachmentEntities = it.photos.map { controlPhotoResponse ->
                    AttachmentEntity(
                        url = controlPhotoResponse.url,
                        name = controlPhotoResponse.name,
                        parentId = it.id,
                        mimeType = controlPhotoResponse.mime
                    )
                }
            )
        }
    }
}
