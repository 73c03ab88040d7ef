/*
 * Converts one stored equipment record, bundled with its category, product rows and control rows
 * with attachments, into the domain aggregate for the equipment detail screen. invoke unpacks the
 * bundle and passes each part to its own private helper. The helpers are independent and share no
 * state. Date strings are parsed and reformatted, and integer state and result codes become enum
 * values or null.
 */
package ru.x5.mrm.shopEquipment.detail.domain.detail

import ru.x5.mrm.core.ktx.inStringByDatePatternDDmmYYYY
import ru.x5.mrm.core.ktx.parseLocalDate
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.EquipmentDetailEntity
import ru.x5.mrm.database.entities.EquipmentProductEntity
import ru.x5.mrm.database.entities.wrapper.EquipmentControlWithAttachments
import ru.x5.mrm.database.entities.wrapper.EquipmentDetailWithCategory
import ru.x5.mrm.shopEquipment.detail.domain.EquipmentDetailWithProductsAndControls
import ru.x5.mrm.shopEquipment.detail.domain.control.EquipmentControl
import ru.x5.mrm.shopEquipment.detail.domain.control.EquipmentControlResultType
import ru.x5.mrm.shopEquipment.detail.domain.product.EquipmentProduct

/**
 * [Mapper] из [EquipmentDetailWithCategory] в Domain Model [EquipmentDetailWithProductsAndControls]
 */
@Suppress("LongMethod")
internal object EquipmentDetailMapper :
    Function1<EquipmentDetailWithCategory, EquipmentDetailWithProductsAndControls> {

    /**
     * The object implements Function1, so it can be passed wherever a lambda from the bundled
     * record to the domain aggregate is expected, or called like a function.
     */
    override fun invoke(
        equipmentDetailWithCategory: EquipmentDetailWithCategory
    ): EquipmentDetailWithProductsAndControls {
        val equipmentDetailEntity = equipmentDetailWithCategory.entity
        val equipmentProductEntities = equipmentDetailWithCategory.equipmentProductEntities
        val equipmentControlEntities = equipmentDetailWithCategory.equipmentControlEntities
        val categoryEntity = equipmentDetailWithCategory.categoryEntity
        // A missing category gives a null category name. An unrecognised state code gives a null
        // state, because EquipmentDetailStateType.of returns null when nothing matches.
        return EquipmentDetailWithProductsAndControls(
            equipmentDetail = mapToEquipmentDetail(equipmentDetailEntity, categoryEntity),
            equipmentProducts = mapToEquipmentProducts(equipmentProductEntities),
            equipmentControls = mapToEquipmentControls(equipmentControlEntities)
        )
    }

    /**
     * [EquipmentDetailEntity] в [EquipmentDetail]
     */
    private fun mapToEquipmentDetail(
        equipmentDetail: EquipmentDetailEntity,
        categoryEntity: CategoryEntity?
    ) = EquipmentDetail(
        id = equipmentDetail.id,
        name = equipmentDetail.name,
        photo = equipmentDetail.photo,
        startDate = equipmentDetail.startDate.parseLocalDate().inStringByDatePatternDDmmYYYY(),
        endDate = equipmentDetail.endDate.parseLocalDate().inStringByDatePatternDDmmYYYY(),
        state = EquipmentDetailStateType.of(equipmentDetail.state),
        category = categoryEntity?.name,
        type = equipmentDetail.type,
        supplierName = equipmentDetail.supplierName,
        postAction = equipmentDetail.postAction
    )

    /**
     * [EquipmentProductEntity] в [EquipmentProduct]
     */
    private fun mapToEquipmentProducts(
        equipmentProductEntities: List<EquipmentProductEntity>
    ): List<EquipmentProduct> {
        // Builds one domain product per entity, in the same order; an empty list maps to an empty
        // list.
        return equipmentProductEntities.map {
            EquipmentProduct(
                id = it.id,
                name = it.name,
                photo = it.photo,
                plu = it.plu
            )
        }
    }

    /**
     * [EquipmentControlEntity] в [EquipmentControl]
     */
    private fun mapToEquipmentControls(controls: List<EquipmentControlWithAttachments>): List<EquipmentControl> {
        // mapNotNull drops every control whose let block yields null, so the result can be shorter
        // than the input: three controls, one without a date, give two.
        return controls.mapNotNull {
            // A control with a null date is skipped instead of shown undated, so parseLocalDate
            // only sees non-null dates; photos hold each attachment's url in list order.
            it.entity.date?.let { date ->
                EquipmentControl(
                    id = it.entity.id,
                    date = date.parseLocalDate().inStringByDatePatternDDmmYYYY(),
                    result = EquipmentControlResultType.of(it.entity.result),
                    comment = it.entity.comment,
                    photos = it.attachmentEntity.map { a -> a.url }
                )
            }
        }
    }
}
