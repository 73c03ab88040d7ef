// Stand-in for the UCP push SDK's retry queue DAO; RetriesDao_Impl in the tree implements it.
package com.zaltatec.studio.sdk.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RetriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Retries retries);

    @Query("DELETE FROM retries_table")
    void deleteAll();

    @Query("DELETE FROM retries_table WHERE id_Request = :cur_id_Request")
    void deleteFromDB(String cur_id_Request);

    @Query("SELECT * FROM retries_table WHERE id_Request = :cur_id_Request")
    Retries selectFromDB(String cur_id_Request);

    @Query("SELECT * FROM retries_table")
    List<Retries> getAll();
}
