package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.util.Date
import ru.x5.mrm.database.entities.PromoProductEntity
import ru.x5.mrm.database.entities.PromotionEntity
import ru.x5.mrm.database.entities.wrapper.PromoWrapper

@Dao
interface PromoDao {

    @Query("DELETE FROM promo_product")
    fun nukePromoProductsTable()

    @Query("DELETE FROM promo_product")
    fun clearPromoProducts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPromoProducts(entities: List<PromoProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPromotions(entities: List<PromotionEntity>)

    @Query("DELETE FROM promotion WHERE type IN (:promoTypes) AND end_date <= :maxEndDate")
    fun deletePromotionsByTypesAndEndDate(promoTypes: List<Int>, maxEndDate: Date)

    @Query("DELETE FROM promotion")
    fun nukePromotionsTable()

    /**
     * Promotions of the given types ending on or before maxEndDate are dropped and all promo
     * products are cleared before the new lists go in. One transaction means a failure restores
     * the previous contents. An empty promoTypes list deletes no promotions.
     */
    @Transaction
    fun addOrUpdatePromoProductsAndPromotions(
        promoProducts: List<PromoProductEntity>,
        promotions: List<PromotionEntity>,
        promoTypes: List<Int>,
        maxEndDate: Date
    ) {
        deletePromotionsByTypesAndEndDate(promoTypes, maxEndDate)
        clearPromoProducts()
        insertPromoProducts(promoProducts)
        insertPromotions(promotions)
    }

    /**
     * Returns promotions whose dates overlap the startDate to endDate range, newest start first.
     * Each row joins a promo product with its promotion (same plu) and its category (by code).
     * With showChildCard false only products without a child card price pass.
     */
    @Transaction
    @Query("""
        SELECT promo_product.*,
        category.id AS pcat_id, category.name AS pcat_name, category.code AS pcat_code,
        category.is_auto_adaptation_allowed AS pcat_is_auto_adaptation_allowed,
        promotion.plu AS prom_plu, promotion.type AS prom_type, promotion.name AS prom_name,
        promotion.start_date AS prom_start_date, promotion.end_date AS prom_end_date
        FROM promo_product INNER JOIN promotion ON promo_product.plu = promotion.plu
        INNER JOIN category ON category.code = promo_product.category_code
        WHERE
            promotion.end_date >= :startDate
            AND promotion.start_date <= :endDate
        AND promo_product.category_code IN (:categoryCodes)
        AND (:showChildCard = 1 OR promo_product.child_card_price IS NULL)
        AND promotion.type IN (:promoTypesString)
        ORDER BY promotion.start_date DESC
    """)
    suspend fun getPromoProductsAndPromotions(
        startDate: Date,
        endDate: Date,
        categoryCodes: List<String>,
        promoTypesString: List<Int>,
        showChildCard: Boolean
    ): List<PromoWrapper>
}
