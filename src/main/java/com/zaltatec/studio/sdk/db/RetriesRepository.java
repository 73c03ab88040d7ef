/*
 * Wraps the DAO for retries_table so that each read, insert and delete first writes a debug-level
 * line through the app-scoped UCPLogger and then passes the call to the DAO unchanged. The DAO
 * comes from the process-wide RetriesRoomDatabase singleton, so every instance of this repository
 * shares one database. No method here switches threads, so the calling thread runs the database
 * work itself.
 */
package com.zaltatec.studio.sdk.db;

import android.app.Application;

import com.zaltatec.studio.sdk.component.AppScopeComponent;
import com.zaltatec.studio.sdk.log_file.Category;
import com.zaltatec.studio.sdk.log_file.Level;
import com.zaltatec.studio.sdk.log_file.OptVar;
import com.zaltatec.studio.sdk.log_file.OptVarString;
import com.zaltatec.studio.sdk.utilities.UCPLogger;

import java.util.List;

public class RetriesRepository {

    /**
     * Taken once from the singleton database in the constructor and reused by all four methods.
     */
    private final RetriesDao retriesDao;

    public RetriesRepository(Application application) {
        RetriesRoomDatabase db =  RetriesRoomDatabase.getDatabase(application);
        retriesDao = db.retriesDao();
    }

    /**
     * Returns whatever the DAO's lookup by request id gives. The id is written into both the log
     * tag and the log comment before the query runs.
     */
    public Retries selectFromDB(String cur_id_Request) {
        UCPLogger ucpLogger = AppScopeComponent.getInstance().getUcpLogger();
        OptVarString optVarString = new OptVarString.Builder().addTag(OptVar.method, "selectFromDB")
                .addTag(OptVar.getId_Request,cur_id_Request)
                .addComment("Обращение к базе данных. Извлекает строку из таблицы retries_table по " + cur_id_Request)
                .build();
        ucpLogger.writeLoggerNew(Level.DBG, Category.DBF, optVarString.outputLine);
        return retriesDao.selectFromDB(cur_id_Request);
    }

    /**
     * The id, both retry counters and the delay are read from the entity only for the log line. A
     * null argument therefore fails with a NullPointerException before anything reaches the DAO.
     */
    public void insert(Retries retries) {
        UCPLogger ucpLogger = AppScopeComponent.getInstance().getUcpLogger();
        OptVarString optVarString = new OptVarString.Builder().addTag(OptVar.method, "insert")
                .addTag(OptVar.getId_Request,retries.getId_Request())
                .addTag(OptVar.retry,String.valueOf(retries.getI()))
                .addTag(OptVar.retry406,String.valueOf(retries.getI406()))
                .addTag(OptVar.delay,String.valueOf(retries.getDelay()))
                .addComment("Обращение к базе данных. Вставляет строку в таблицу retries_table")
                .build();
        ucpLogger.writeLoggerNew(Level.DBG, Category.DBF, optVarString.outputLine);
        retriesDao.insert(retries);
    }
    /**
     * The log line is written before the DAO call, so it appears even when the delete itself
     * fails.
     */
    public void deleteFromDB(String cur_id_Request) {
        UCPLogger ucpLogger = AppScopeComponent.getInstance().getUcpLogger();
        OptVarString optVarString = new OptVarString.Builder().addTag(OptVar.method, "deleteFromDB")
                .addTag(OptVar.getId_Request,cur_id_Request)
                .addComment("Обращение к базе данных. Удаляет строку из таблицы retries_table по " + cur_id_Request)
                .build();
        ucpLogger.writeLoggerNew(Level.DBG, Category.DBF, optVarString.outputLine);
        retriesDao.deleteFromDB(cur_id_Request);
    }

    /**
     * Returns the DAO's full table listing. The log entry carries only the method name because
     * there is no key to record.
     */
    public List<Retries> getAll(){
        UCPLogger ucpLogger = AppScopeComponent.getInstance().getUcpLogger();
        OptVarString optVarString = new OptVarString.Builder().addTag(OptVar.method, "getAll")
                .addComment("Обращение к базе данных. Извлекает все строки из таблицы retries_table")
                .build();
        ucpLogger.writeLoggerNew(Level.DBG, Category.DBF, optVarString.outputLine);
        return retriesDao.getAll();
    }

}
