/*
 * Room data-access interface that caches promo products and the promotions they join to by
 * promotion type. addOrUpdatePromoProductsAndPromotions replaces the cache in one transaction.
 * getPromoProductsAndPromotions reads products whose promotion shipment window overlaps a date
 * range, with optional category, type and child-goods filters.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.entities.PromoProductEntity
import ru.x5.dalnetra.aura.common.database.entities.PromotionEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PromoWrapper

@Dao
interface PromoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPromoProducts(entities: List<PromoProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPromotions(entities: List<PromotionEntity>)

    @Query("DELETE FROM promo_product")
    suspend fun clearPromoProducts()

    /**
     * The date condition keeps promotions whose shipment window overlaps the range from startDate
     * to endDate. The category is the first three digits of productCode: 123456 becomes the text
     * 123456, then 123, then the integer 123, which is matched against categoryCodes. The IS NULL
     * checks let a null list skip its filter. When showChildCard is false, the child-goods
     * promotion type is excluded.
     */
    @Transaction
    @Query(
        """
    SELECT p.*, pr.*
    FROM promo_product p
    INNER JOIN promotion pr ON p.promoTypeId = pr.type 
    WHERE pr.shipment_start_date <= :endDate AND pr.shipment_end_date >= :startDate
      AND (:categoryCodes IS NULL OR CAST(SUBSTR(CAST(p.productCode AS TEXT), 1, 3) AS INTEGER) IN (:categoryCodes))
      AND (:promoTypeIds IS NULL OR p.promoTypeId IN (:promoTypeIds))
      AND (:showChildCard = 1 OR pr.type NOT IN (${Const.PROMO_TYPE_CHILD_GOODS}))
    """
    )
    suspend fun getPromoProductsAndPromotions(
        startDate: LocalDate,
        endDate: LocalDate,
        categoryCodes: List<String?>?,
        promoTypeIds: List<Int?>?,
        showChildCard: Boolean
    ): List<PromoWrapper>

    @Query("DELETE FROM promotion WHERE type IN (:promoTypes) AND shipment_end_date < :maxEndDate")
    suspend fun deletePromotionsByTypesAndEndDate(promoTypes: List<Int>, maxEndDate: LocalDate)

    @Transaction
    suspend fun addOrUpdatePromoProductsAndPromotions(
        promoProducts: List<PromoProductEntity>,
        promotions: List<PromotionEntity>
    ) {
        // Returns without touching either table when either list is empty.
        if (promoProducts.isEmpty() || promotions.isEmpty()) return

        val promoTypes = promotions.map { it.type }.distinct()
        // If the incoming promotions end on day 5 and day 12, maxEndDate is day 12. Stored
        // promotions of these types that end before day 12 are then deleted.
        val maxEndDate = promotions.maxOf { it.endDate }

        deletePromotionsByTypesAndEndDate(promoTypes, maxEndDate)
        // Every promo product is cleared, whatever its type, before the new list is inserted.
        // Promotions are only pruned by type and end date.
        clearPromoProducts()
        insertPromoProducts(promoProducts)
        insertPromotions(promotions)
    }

}
