/*
 * Writes one promo product row per entity into the promo_product table through Room's insert
 * adapter. createQuery supplies an INSERT OR REPLACE statement with thirteen placeholders, and
 * bind fills them from the entity's fields. A row that conflicts on a unique key is therefore
 * replaced, not rejected.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.PromoProductEntity

internal class PromoProductInsertAdapter : EntityInsertAdapter<PromoProductEntity>() {
    override fun createQuery(): String {
        // The column order here fixes the placeholder indexes used in bind, so adding or
        // reordering a column means renumbering every bind call below.
        return "INSERT OR REPLACE INTO `promo_product` (`plu`,`name`,`category_code`,`photo_url`,`photo_thumbnail`,`photo_full_size`,`unit`,`promo_price`,`regular_price`,`child_card_price`,`sign_top`,`stock`,`delivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * plu, name, category and unit are bound as text in every case. Each nullable field is bound
     * as SQL NULL when absent, which keeps a missing value distinct from a stored one.
     */
    override fun bind(statement: SQLiteStatement, entity: PromoProductEntity) {
        statement.bindText(1, entity.plu)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.category)
        val _tmpPhotoUrl: String? = entity.photoUrl
        if (_tmpPhotoUrl == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpPhotoUrl)
        }
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpPhotoFullSize)
        }
        statement.bindText(7, entity.unit)
        val _tmpPromoPrice: Float? = entity.promoPrice
        if (_tmpPromoPrice == null) {
            statement.bindNull(8)
        } else {
            // The Float is widened to Double for binding, so the column holds the float's exact
            // binary value; for example, 0.1f is stored as 0.10000000149011612.
            statement.bindDouble(8, _tmpPromoPrice.toDouble())
        }
        val _tmpRegularPrice: Float? = entity.regularPrice
        if (_tmpRegularPrice == null) {
            statement.bindNull(9)
        } else {
            statement.bindDouble(9, _tmpRegularPrice.toDouble())
        }
        val _tmpChildCardPrice: Float? = entity.childCardPrice
        if (_tmpChildCardPrice == null) {
            statement.bindNull(10)
        } else {
            statement.bindDouble(10, _tmpChildCardPrice.toDouble())
        }
        val _tmpSignTop: String? = entity.signTop
        if (_tmpSignTop == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpSignTop)
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
            statement.bindNull(12)
        } else {
            statement.bindDouble(12, _tmpStock.toDouble())
        }
        val _tmpDelivery: Float? = entity.delivery
        if (_tmpDelivery == null) {
            statement.bindNull(13)
        } else {
            statement.bindDouble(13, _tmpDelivery.toDouble())
        }
    }
}
