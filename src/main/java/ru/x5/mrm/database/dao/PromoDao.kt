/*
 * Declares the Room queries for promo products and promotions. It clears and refills both tables,
 * and offers two reads that join them by date range, category and promotion type.
 * addOrUpdatePromoProductsAndPromotions is the refill path. The two reads differ in how products
 * are joined to promotions and in the row type they return.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.util.Date
import ru.x5.mrm.database.entities.PromoProductEntity
import ru.x5.mrm.database.entities.PromotionEntity
import ru.x5.mrm.database.entities.wrapper.PromoCodeRow
import ru.x5.mrm.database.entities.wrapper.PromoWrapper

@Dao
interface PromoDao {

    @Query("DELETE FROM promo_products")
    fun nukePromoProductsTable()

    @Query("DELETE FROM promo_products")
    fun clearPromoProducts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPromoProducts(entities: List<PromoProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPromotions(entities: List<PromotionEntity>)

    /**
     * Deletes only promotions of the given types that end on or before maxEndDate; later
     * promotions and promotions of other types stay.
     */
    @Query("DELETE FROM promotions WHERE type IN (:promoTypes) AND end_date <= :maxEndDate")
    fun deletePromotionsByTypesAndEndDate(promoTypes: List<Int>, maxEndDate: Date)

    @Query("DELETE FROM promotions")
    fun nukePromotionsTable()

    /**
     * Runs the four steps in one transaction, so a failure in any of them rolls back all four and
     * the old rows stay.
     */
    @Transaction
    fun addOrUpdatePromoProductsAndPromotions(
        promoProducts: List<PromoProductEntity>,
        promotions: List<PromotionEntity>,
        promoTypes: List<Int>,
        maxEndDate: Date
    ) {
        // Deleting before inserting lets new promotions of the given types replace old ones. Every
        // promo product is cleared, not only the matching ones, so promoProducts must hold the
        // complete set.
        deletePromotionsByTypesAndEndDate(promoTypes, maxEndDate)
        clearPromoProducts()
        insertPromoProducts(promoProducts)
        insertPromotions(promotions)
    }

    /**
     * Matches products to promotions by promo code, keeps promotions that overlap startDate to
     * endDate, and multiplies price by product_count. When showChildCard is true, the flag is
     * compared with itself and the test passes, so child-card promotions are kept. When it is
     * false, the list is just 0, so only rows with child_card_flag 0 remain.
     */
    @Transaction
    @Query("""
        SELECT promo_products.sku_code AS sku,
        promo_products.title AS productName,
        promotions.promocode_id,
        promotions.type AS promoType,
        promotions.short_description,
        promotions.mechanical_description,
        promotions.tercode,
        promotions.tercode_description,
        promo_products.category_code AS categoryCode,
        promo_products.price * promo_products.product_count as price,
        promotions.start_date,
        promotions.child_card_flag,
        promotions.end_date,
        promo_products.product_count AS skuCount,
        promotions.value
        FROM promo_products INNER JOIN promotions
        ON promo_products.code_of_promocode_adding = promotions.promocode_id
        WHERE 
            promotions.end_date >= :startDate 
            AND promotions.start_date <= :endDate 
        AND promo_products.category_code IN (:categoryCodes)
        AND promotions.child_card_flag IN 
            (CASE WHEN :showChildCard = 1 
                THEN promotions.child_card_flag
                ELSE 0 END)
        AND promotions.type IN (:promoTypesString)
        ORDER BY promotions.start_date DESC
    """)
    suspend fun getPromoProductsAndPromotions(
        startDate: Date,
        endDate: Date,
        categoryCodes: List<String>,
        promoTypesString: List<Int>,
        showChildCard: Boolean
    ): List<PromoCodeRow>

    /**
     * The promo calendar's rows: each product with its category (by code) and its promotion (by
     * plu) of the given types overlapping the startDate to endDate range, newest start first.
     */
    @Query("""
        SELECT promo_products.*,
        category.id AS pcat_id, category.name AS pcat_name, category.code AS pcat_code,
        category.is_auto_adaptation_allowed AS pcat_is_auto_adaptation_allowed,
        promotions.plu AS prom_plu, promotions.type AS prom_type, promotions.name AS prom_name,
        promotions.start_date AS prom_start_date, promotions.end_date AS prom_end_date,
        promotions.promocode_id AS prom_promocode_id, promotions.short_description AS prom_short_description,
        promotions.mechanical_description AS prom_mechanical_description, promotions.tercode AS prom_tercode,
        promotions.tercode_description AS prom_tercode_description,
        promotions.child_card_flag AS prom_child_card_flag, promotions.value AS prom_value
        FROM promo_products
        INNER JOIN category ON category.code = promo_products.category_code
        INNER JOIN promotions ON promotions.plu = promo_products.sku_code
        WHERE promotions.end_date >= :startDate AND promotions.start_date <= :endDate
        AND promo_products.category_code IN (:categoryCodes)
        AND promotions.type IN (:promoTypes)
        ORDER BY promotions.start_date DESC
    """)
    /**
     * Unlike the read above, this one joins rows by plu rather than by promo code, requires a
     * matching category, and applies no child-card filter.
     */
    suspend fun getPromoCalendarProducts(
        startDate: Date,
        endDate: Date,
        categoryCodes: List<String>,
        promoTypes: List<Int>
    ): List<PromoWrapper>
}
