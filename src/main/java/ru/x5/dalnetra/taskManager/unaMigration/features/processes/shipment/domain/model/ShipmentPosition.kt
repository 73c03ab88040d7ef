package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Sealed hierarchy in which each subclass adds the fields its input mode needs. Exhaustive when
 * expressions over it stop compiling when a subclass is added. These are plain classes, not data
 * classes, so equals compares references, two positions with the same id are unequal, and there is
 * no copy(). quantity is var, as are bottlingDates, currentScannedStampsSize, stacks and the date
 * fields in subclasses, and they are changed in place, so every holder of an instance sees the
 * edit. Constructors apply no checks: quantity may exceed targetQuantity, bottlingDates need not
 * hold bottlingDatesCount entries, and currentScannedStampsSize is not bounded by
 * sizeOfAlcoholSet. Each Stack keeps its own target, quantity and dates apart from the position's.
 */
@Deprecated("")
sealed class ShipmentPosition(
    val id: String,
    val product: ShipmentProduct,
    val targetQuantity: Float,
    var quantity: Float
) {

    /**
     * Класс штучных позиций
     *
     * @param isInputByUom - флаг отображения способа ввода шт/уп
     */
    class SimplePosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val isInputByUom: Boolean,
    ) : ShipmentPosition(id, product, targetQuantity, quantity)

    /**
     * Класс позиций с внутренней маркировкой
     *
     */
    class InternalMarkingPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
    ) : ShipmentPosition(id, product, targetQuantity, quantity)

    /**
     * Класс позиций немаркированного алкоголя с датами розлива
     *
     * @param canBeAddedBottlingDate - флаг добавления дат розлива
     * @param canBeDeletedBottlingDate - флаг удаления дат розлива
     */
    class UnmarkedAlcoholPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val bottlingDatesCount: Int,
        var bottlingDates: List<BottlingDate>,
        val canBeAddedBottlingDate: Boolean,
        val canBeDeletedBottlingDate: Boolean,
    ) : ShipmentPosition(id, product, targetQuantity, quantity) {

        /**
         * Данные по дате розлива
         */
        class BottlingDate(
            val id: Long,
            val date: LocalDateTime?,
            var quantity: Float,
        )
    }

    /**
     * Класс позиций с вводом марок алкоголя
     *
     * @param canBeAddedAlcoholStamp - флаг ввода марок
     * @param canBeDeletedAlcoholStamp - флаг удаления марок
     */
    class AlcoholPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val canBeAddedAlcoholStamp: Boolean,
        val canBeDeletedAlcoholStamp: Boolean,
    ) : ShipmentPosition(id, product, targetQuantity, quantity)

    /**
     * Класс наборных позиций с вводом марок алкоголя
     *
     * @param canBeAddedAlcoholStamp - флаг ввода марок
     * @param canBeDeletedAlcoholStamp - флаг удаления марок
     */
    class AlcoholSetPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val canBeAddedAlcoholStamp: Boolean,
        val canBeDeletedAlcoholStamp: Boolean,
        var currentScannedStampsSize: Int,
        val sizeOfAlcoholSet: Int,
    ) : ShipmentPosition(id, product, targetQuantity, quantity)

    /**
     * Класс позиций с внешней маркировкой
     *
     */
    class ExternalMarkingPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
    ) : ShipmentPosition(id, product, targetQuantity, quantity)

    /**
     * Класс позиций с ветеринарными сертификатами
     *
     * @param veterinaryRiskQuantity - поле для отображения в карточке позиции (Кг ед/шт ед)
     */
    class VeterinaryRiskPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val veterinaryRiskQuantity: Float?,
        var stacks: List<Stack>,
        var productionDate: LocalDateTime?,
        var expirationDate: LocalDateTime?,
    ) : ShipmentPosition(id, product, targetQuantity, quantity) {

        /**
         * Стек позиции
         */
        class Stack(
            val id: String,
            val targetQuantity: Float,
            var quantity: Float,
            val productionDate: LocalDateTime?,
            val expirationDate: LocalDateTime?,
            val unit: ProductUnit?,
        )
    }
}
