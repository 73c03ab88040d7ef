/*
 * Declares Room access to RC roll cages and their products. Cages can be read per department as a
 * flow, or read one at a time with their products. insertRollCageWithProducts writes a cage and
 * its product list together in one transaction. Plain inserts here use Room's default
 * abort-on-conflict behaviour, which is why a cage is deleted by id before it is inserted again.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.LayoutRcProductEntity
import ru.x5.mrm.database.entities.LayoutRcRollCageEntity
import ru.x5.mrm.database.entities.wrapper.LayoutRcRollCageWithProductsWrapper

@Dao
interface LayoutRcRollCageDao {

    @Insert
    suspend fun insertRollCages(entities: List<LayoutRcRollCageEntity>)

    @Insert
    suspend fun insertRollCage(entity: LayoutRcRollCageEntity)

    /**
     * Matches the row by the entity's primary key. Unlike the other writes, it is not a suspend
     * function.
     */
    @Update
    fun updateRollCage(entity: LayoutRcRollCageEntity)

    /**
     * Deleting the cage first lets the plain insert succeed when the id already exists. The
     * transaction makes the delete and both inserts succeed or roll back together.
     */
    @Transaction
    suspend fun insertRollCageWithProducts(wrapper: LayoutRcRollCageWithProductsWrapper) {
        nukeRollCage(wrapper.entity.id)
        insertRollCage(wrapper.entity)
        insertProducts(wrapper.products)
    }

    @Insert
    suspend fun insertProduct(entity: LayoutRcProductEntity)

    @Insert
    suspend fun insertProducts(entities: List<LayoutRcProductEntity>)

    /**
     * Higher state values come first in the list.
     */
    @Query("select * from layout_rc_roll_cage where department_id = :departmentId order by state desc")
    fun getRollCagesByDepartmentIdFlow(departmentId: Int): Flow<List<LayoutRcRollCageEntity>>

    /**
     * The transaction keeps the cage row and its separately loaded products consistent.
     */
    @Transaction
    @Query("select * from layout_rc_roll_cage where id = :id")
    fun getRollCageWithProductsFlow(id: String): Flow<LayoutRcRollCageWithProductsWrapper>

    @Query("select * from layout_rc_roll_cage where id = :id")
    suspend fun getRollCage(id: String): LayoutRcRollCageEntity

    @Query("delete from layout_rc_roll_cage where id = :id")
    suspend fun nukeRollCage(id: String)

    @Query("delete from layout_rc_product where roll_cage_id = :rollCageId")
    suspend fun nukeRollCageProducts(rollCageId: String)

    /**
     * Returns null when the cage has no product with that plu.
     */
    @Query("select * from layout_rc_product where roll_cage_id = :rollCageId and plu = :plu")
    suspend fun getProductByPlu(rollCageId: String, plu: String): LayoutRcProductEntity?
}
