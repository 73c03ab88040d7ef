/*
 * Converts a stored equipment detail, together with its category, products and controls, into
 * domain models. mapWrapper is the public entry point and hands each part to a private mapper,
 * keeping the order of the product and control lists. Missing values get defaults: a null category
 * gives an empty name, a state or result id that its of lookup rejects gives PLANNED or
 * NOT_PASSED, and a null date gives the current time.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentDetailEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentProductEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.EquipmentControlWithAttachments
import ru.x5.dalnetra.aura.common.database.entities.wrapper.UnaMigrationEquipmentDetailWithCategory
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentControl
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentControlResultType
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentDetail
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentDetailStateType
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentDetailWithProductsAndControls
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentProduct

internal object UnaMigrationEntityToDomainMapper {

    fun mapWrapper(
        wrapper: UnaMigrationEquipmentDetailWithCategory,
    ): UnaMigrationEquipmentDetailWithProductsAndControls {
        return UnaMigrationEquipmentDetailWithProductsAndControls(
            equipmentDetail = mapDetail(
                wrapper.entity,
                wrapper.categoryEntity
            ),
            equipmentProducts = wrapper.equipmentProductEntities.map { mapProduct(it) },
            equipmentControls = wrapper.equipmentControlEntities.map { mapControl(it) }
        )
    }

    /**
     * The category name comes from the separate category entity rather than the detail row, and a
     * null category becomes an empty string because the domain field is non-null.
     */
    private fun mapDetail(entity: UnaMigrationEquipmentDetailEntity, categoryEntity: CategoryEntity?) = UnaMigrationEquipmentDetail(
        id = entity.id,
        name = entity.name,
        photo = entity.photo,
        startDate = parseDateTime(entity.startDate),
        endDate = parseDateTime(entity.endDate),
        supplierName = entity.supplierName,
        state = UnaMigrationEquipmentDetailStateType.of(entity.state)
            ?: UnaMigrationEquipmentDetailStateType.PLANNED,
        category = categoryEntity?.name ?: "",
        type = entity.type,
        postAction = entity.postAction
    )

    private fun mapProduct(entity: UnaMigrationEquipmentProductEntity) = UnaMigrationEquipmentProduct(
        id = entity.id,
        name = entity.name,
        plu = entity.plu,
        photo = entity.photo
    )

    /**
     * Photos become the url of each attachment in attachment order, and any result id other than
     * 0, 1 or 2 falls back to NOT_PASSED.
     */
    private fun mapControl(wrapper: EquipmentControlWithAttachments) = UnaMigrationEquipmentControl(
        id = wrapper.entity.id,
        date = parseDateTime(wrapper.entity.date),
        photos = wrapper.attachmentEntity.map { it.url },
        result = UnaMigrationEquipmentControlResultType.of(wrapper.entity.result)
            ?: UnaMigrationEquipmentControlResultType.NOT_PASSED,
        comment = wrapper.entity.comment
    )

    // Falls back to the current time when the date is missing or cannot be parsed
    private fun parseDateTime(dateString: String?) = dateString?.let {
        // The nullable cast makes the let result nullable, so the elvis fallback also covers a
        // null result from parse, not just a null input string.
        LocalDateTimeFormat.dateTimeISO.parse(it) as LocalDateTime?
    } ?: LocalDateTime.now()
}
