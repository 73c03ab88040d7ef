/*
 * Room DAO for inbound deliveries, covering the arrival, arrivals_pallet, arrival_position and
 * arrival_pallet_position tables. The insert methods use REPLACE, so a row whose primary key
 * already exists is overwritten instead of failing. Methods returning Flow run their query again
 * and emit a fresh result after each write to the tables they read. Queries that return wrapper
 * types are marked @Transaction, so the main row and anything Room loads with it are read in one
 * transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import java.time.LocalDateTime

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.database.entities.ArrivalPalletPositionEntity
import ru.x5.mrm.database.entities.ArrivalPositionEntity
import ru.x5.mrm.database.entities.ArrivalsPalletEntity
import ru.x5.mrm.database.entities.wrapper.ArrivalPalletWithPositionsWrapper
import ru.x5.mrm.database.entities.wrapper.ArrivalWithPositionsWrapper
import ru.x5.mrm.database.entities.wrapper.PalletArrivalWrapper
import ru.x5.mrm.database.entities.wrapper.PalletWrapper
import ru.x5.mrm.database.entities.wrapper.PositionWithArrivalWrapper

@Dao
interface ArrivalDao {

    /**
     * The three table deletes run in one transaction, so a failure in any of them undoes all
     * three. Rows in arrival_pallet_position are left as they are.
     */
    @Transaction
    fun nukeArrivalsWithPallets() {
        nukeArrivalTable()
        nukeArrivalsPalletTable()
        nukePositionsTable()
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArrivals(arrival: List<ArrivalEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArrival(arrival: ArrivalEntity)

    /**
     * Emits every arrival of the given type, or an empty list when there are none.
     */
    @Transaction
    @Query("SELECT * FROM arrival WHERE type = :type")
    fun subscribeOnArrivals(type: String): Flow<List<ArrivalEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPallets(pallets: List<ArrivalsPalletEntity>)

    @Transaction
    @Query("SELECT * FROM arrival WHERE id = :arrivalId")
    fun subscribeOnArrivalWithPallets(arrivalId: Long): Flow<PalletArrivalWrapper>

    /**
     * The argument is compared with arrival_id, so every pallet row of that arrival is deleted.
     */
    @Query("DELETE FROM arrivals_pallet WHERE arrival_id = :palletId")
    fun nukePalletById(palletId: Long)

    @Query("DELETE FROM arrival_position WHERE arrival_id = :arrivalId")
    fun nukePositionsById(arrivalId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPositions(positions: List<ArrivalPositionEntity>)

    @Transaction
    @Query("SELECT * FROM arrival WHERE id = :arrivalId")
    fun subscribeOnArrivalWithPositions(arrivalId: Long): Flow<ArrivalWithPositionsWrapper>

    @Transaction
    @Query("SELECT * FROM arrivals_pallet WHERE id = :palletId")
    fun subscribeOnPallet(palletId: Long): Flow<PalletWrapper>

    @Query("DELETE FROM arrival_position")
    fun nukePositionsTable()

    @Query("DELETE FROM arrival")
    fun nukeArrivalTable()

    @Query("DELETE FROM arrivals_pallet")
    fun nukeArrivalsPalletTable()

    /**
     * Returns null when no position has this arrival and article. If several rows match, only the
     * first is returned.
     */
    @Transaction
    @Query("SELECT * FROM arrival_position WHERE arrival_id = :arrivalId AND article = :article")
    suspend fun getPosition(arrivalId: Long, article: String): ArrivalPositionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPalletPositions(positions: List<ArrivalPalletPositionEntity>)

    /**
     * Emits null while no pallet with this id exists.
     */
    @Transaction
    @Query("SELECT * FROM arrivals_pallet WHERE id = :palletId")
    fun getPalletWithPositionsFlow(palletId: Long): Flow<ArrivalPalletWithPositionsWrapper?>

    @Transaction
    @Query("SELECT * FROM arrival_pallet_position WHERE article = :itemId")
    fun subscribeOnPositionWithArrival(itemId: String): Flow<PositionWithArrivalWrapper?>

    /**
     * Blocking rather than suspend, so it must not be called on the main thread.
     */
    @Transaction
    @Query("SELECT * FROM arrival_pallet_position WHERE article = :itemId")
    fun getPositionWithArrival(itemId: String): PositionWithArrivalWrapper

    /**
     * Passing null clears the stored date. Only rows matching both arrivalId and article change.
     */
    @Query("UPDATE arrival_position SET expiration_date = :expirationDate WHERE arrival_id = :arrivalId AND article = :article")
    fun updateExpirationDate(expirationDate: LocalDateTime?, arrivalId: Long, article: String)

    /**
     * Room binds the arguments by name, so the parameter order does not have to follow the order
     * in the SQL.
     */
    @Query("UPDATE arrival_position SET target_net_weight_kg = :netWeight WHERE arrival_id = :arrivalId AND article = :article")
    fun updateNetWeight(arrivalId: Long, article: String, netWeight: Float)
}
