/*
 * Room access to arrivals, their pallets, their positions and the positions on each pallet.
 * Callers write rows with the insert methods and watch them through Flow queries, which Room
 * re-runs when the tables they read change. Single position fields are edited in place by arrival
 * and article. The delete methods clear either rows keyed to one arrival or whole tables.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPalletPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalsPalletEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ArrivalPalletWithPositionsWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ArrivalWithPositionsWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletArrivalWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithArrivalWrapper

@Deprecated("")
@Dao
interface ArrivalDao {

    /**
     * Plain insert aborts on a duplicate primary key and throws, unlike insertArrival below, which
     * replaces the row.
     */
    @Insert
    suspend fun insertArrivals(arrival: List<ArrivalEntity>)

    /**
     * REPLACE refreshes an arrival that the list stored before, as the pallets overview loads it
     * again (it failed on the stored row).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArrival(arrival: ArrivalEntity)

    @Query("DELETE FROM arrival")
    suspend fun nukeArrivalTable()

    /**
     * The GLOB patterns keep only arrivals whose status text starts with 1 or 2. For example, "15"
     * and "2" pass and "30" does not. The newest planned_end comes first.
     */
    @Transaction
    @Query("SELECT * FROM arrival WHERE delivery_method IS :type AND (status GLOB '1*' OR status GLOB '2*') ORDER BY planned_end DESC")
    fun subscribeOnArrivals(type: String): Flow<List<ArrivalEntity>>

    @Transaction
    @Query("SELECT * FROM arrivals_pallet WHERE id = :palletId LIMIT 1")
    fun subscribeOnPallet(palletId: Long): Flow<PalletWrapper?>

    @Insert
    suspend fun insertPositions(positions: List<ArrivalPositionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPallets(pallets: List<ArrivalsPalletEntity>)

    /**
     * The transaction makes the arrival row and the related rows in the wrapper come from one
     * consistent read.
     */
    @Transaction
    @Query("SELECT * FROM arrival WHERE id = :arrivalId")
    fun subscribeOnArrivalWithPallets(arrivalId: Long): Flow<PalletArrivalWrapper?>

    @Transaction
    @Query("SELECT * FROM arrival WHERE id = :arrivalId")
    fun subscribeOnArrivalWithPositions(arrivalId: Long): Flow<ArrivalWithPositionsWrapper?>

    @Transaction
    @Query("SELECT * FROM position WHERE id = :itemId LIMIT 1")
    fun subscribeOnPositionWithArrival(itemId: String): Flow<PositionWithArrivalWrapper?>

    @Transaction
    @Query("SELECT * FROM position WHERE id = :itemId LIMIT 1")
    suspend fun getPositionWithArrival(itemId: String): PositionWithArrivalWrapper?

    @Query("DELETE FROM `position` WHERE arrival_id = :arrivalId")
    suspend fun nukePositionsById(arrivalId: Long)

    @Query("DELETE FROM `arrivals_pallet` WHERE arrival_id = :palletId")
    suspend fun nukePalletById(palletId: Long)

    @Query("DELETE FROM `position`")
    suspend fun nukePositionsTable()

    @Query("DELETE FROM `arrivals_pallet`")
    suspend fun nukeArrivalsPalletTable()

    @Transaction
    @Query("SELECT * FROM `arrivals_pallet` WHERE id = :palletId LIMIT 1")
    fun getPalletWithPositionsFlow(palletId: Long): Flow<ArrivalPalletWithPositionsWrapper?>

    /**
     * All three deletes commit together or roll back together, so positions are never left without
     * their arrivals. Rows in arrival_pallet_position are not cleared here.
     */
    @Transaction
    suspend fun nukeArrivalsWithPallets() {
        nukeArrivalTable()
        nukeArrivalsPalletTable()
        nukePositionsTable()
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPalletPositions(positions: List<ArrivalPalletPositionEntity>)

    /**
     * Every position of the arrival with that article gets the value, and passing null clears the
     * date.
     */
    @Query("UPDATE position SET expiration_date = :expirationDate WHERE arrival_id = :arrivalId AND article = :article")
    suspend fun updateExpirationDate(expirationDate: LocalDateTime?, arrivalId: Long, article: String)

    /**
     * The weight is written to every matching row, not only the first.
     */
    @Query("UPDATE `position` SET net_weight_done = :netWeight WHERE arrival_id = :arrivalId AND article = :article")
    suspend fun updateNetWeight(arrivalId: Long, article: String, netWeight: Float)

    /**
     * If several rows share the arrival and article, LIMIT 1 returns whichever SQLite finds first,
     * and the method returns null when none match.
     */
    @Query("SELECT * FROM `position` WHERE arrival_id = :arrivalId AND article = :article LIMIT 1")
    suspend fun getPosition(arrivalId: Long, article: String): ArrivalPositionEntity?

}
