/*
 * Declares the Room database that holds the single Retries entity and hands out one shared
 * instance per process, built lazily on the first request.
 */
package com.zaltatec.studio.sdk.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Schema version 3 with no exported schema. With fallbackToDestructiveMigration below, a file at
 * another version with no migration is dropped and rebuilt, and all stored retries are lost.
 */
@Database(entities = {Retries.class}, version = 3, exportSchema = false) 
abstract public class RetriesRoomDatabase extends RoomDatabase{
    public abstract RetriesDao retriesDao();
    // volatile so that the double-checked locking in getDatabase publishes a fully built instance
    // to other threads.
    private static volatile RetriesRoomDatabase INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    // A shared pool of four threads, open to callers that want writes to run off their own thread.
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    public static RetriesRoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (RetriesRoomDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the singleton never keeps an Activity or
                    // other short-lived context alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    RetriesRoomDatabase.class, "retries_database")
                                    .fallbackToDestructiveMigration()
                                    .build();
                }
            }
        }
        return INSTANCE;
    }      
}
