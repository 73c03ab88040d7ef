package ru.x5.mrm.database.security

import android.content.Context
import androidx.room.RoomDatabase
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import ru.x5.una.security.EncryptionHandler
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.security.GeneralSecurityException
import java.security.SecureRandom

/**
 * 32 random bytes, which is a 256-bit passphrase.
 */
private const val PASSPHRASE_LENGTH_BYTES = 32
private const val PASSPHRASE_FILE_NAME = "passphrase.bin"

/**
 * Initializes the given [RoomDatabase.Builder] with an encryption handler.
 *
 * This function ensures that the database is encrypted and its passphrase is stored securely.
 * If the database is already encrypted, it will be opened with the existing passphrase.
 * If the database is not encrypted, it will be encrypted with the stored passphrase.
 * If the passphrase or the database cannot be read, both are deleted and recreated.
 *
 * @param context The application context.
 * @param databaseName The name for the SQLite database file.
 */
@Throws(IOException::class, GeneralSecurityException::class)
fun <T : RoomDatabase> RoomDatabase.Builder<T>.withEncryption(context: Context, databaseName: String): RoomDatabase.Builder<T> {
    // The native SQLCipher library must be loaded before any SQLiteDatabase or
    // SupportOpenHelperFactory call below.
    System.loadLibrary("sqlcipher")
    try {
        val dbPassphrase = getDatabasePassphrase(context)
        tryEncryptDatabaseIfRequired(context, databaseName, dbPassphrase)

        openHelperFactory(SupportOpenHelperFactory(dbPassphrase))
    } catch (exception: Throwable) {
        //Could not read passphrase or database.
        File(context.filesDir, PASSPHRASE_FILE_NAME).apply {
            // Recovery discards all local data. Once the passphrase file is gone a new one is
            // generated, and the old database could not be opened with it.
            if (exists()) delete()
        }
        val databaseFile = context.getDatabasePath(databaseName)
        if (databaseFile.exists()) databaseFile.delete()

        // This second attempt is outside the try, so any exception from it propagates to the
        // caller.
        val dbPassphrase = getDatabasePassphrase(context)
        tryEncryptDatabaseIfRequired(context, databaseName, dbPassphrase)

        openHelperFactory(SupportOpenHelperFactory(dbPassphrase))
    }
    return this
}

/**
 * Attempts to encrypt the database if it's not already encrypted.
 *
 * @param context The application context.
 * @param databaseName The name of the database file.
 * @param passphrase The passphrase to use for encryption.
 */
@Throws(IOException::class)
private fun tryEncryptDatabaseIfRequired(context: Context, databaseName: String, passphrase: ByteArray) {
    val databaseFile = context.getDatabasePath(databaseName)
    // A missing file needs no conversion, because the helper factory creates it with the
    // passphrase.
    if (!databaseFile.exists()) return

    try {
        // Try to open the database with the passphrase. If this succeeds, it's already encrypted.
        val db = SQLiteDatabase.openDatabase(databaseFile.absolutePath, passphrase, null, SQLiteDatabase.OPEN_READWRITE, null)
        db.close()
    } catch (exception: Exception) {
        // Could not open with passphrase, so it's likely not encrypted.
        val unencryptedDb = SQLiteDatabase.openDatabase(databaseFile.absolutePath, null, SQLiteDatabase.OPEN_READWRITE)
        // The encrypted copy is built in a temp file in the cache directory and then renamed over
        // the original.
        val encryptedDbFile = File.createTempFile("sqlcipher", "tmp", context.cacheDir)

        // Open a new database for the encrypted version
        val encryptedDb = SQLiteDatabase.openDatabase(encryptedDbFile.absolutePath, passphrase, null, SQLiteDatabase.OPEN_READWRITE, null)

        // Attach the original unencrypted database
        encryptedDb.rawExecSQL("ATTACH DATABASE '${databaseFile.absolutePath}' AS unencrypted KEY ''")

        // Copy the data from the unencrypted db to the encrypted one
        encryptedDb.rawExecSQL("SELECT sqlcipher_export('main', 'unencrypted')")
        encryptedDb.rawExecSQL("DETACH DATABASE unencrypted")

        // Keep the schema version of the original database
        encryptedDb.version = unencryptedDb.version

        // Both handles are closed before the original file is deleted and replaced.
        encryptedDb.close()
        unencryptedDb.close()

        // Replace the original database file with the encrypted one
        databaseFile.delete()
        encryptedDbFile.renameTo(databaseFile)
    }
}


/**
 * Retrieves the database passphrase from the encrypted passphrase file.
 *
 * If the passphrase doesn't exist, it generates a new random one, encrypts it, and saves it to a file.
 *
 * @param context The application context.
 * @return The database passphrase as a byte array.
 */
@Throws(IOException::class, GeneralSecurityException::class)
private fun getDatabasePassphrase(context: Context): ByteArray {
    val cryptoHandler = EncryptionHandler(context)
    val pathToPassphrase = Paths.get(context.filesDir.absolutePath, PASSPHRASE_FILE_NAME)
    // The stored file holds the passphrase encrypted by EncryptionHandler. Reading it back returns
    // the bytes that were written below.
    return if (Files.exists(pathToPassphrase)) {
        val file = File(
            context.filesDir,
            PASSPHRASE_FILE_NAME
        )
        cryptoHandler.getDecryptingInputStream(FileInputStream(file)).use { it.readBytes() }
    } else {
        val file = File(
            context.filesDir,
            PASSPHRASE_FILE_NAME
        )
        // getInstanceStrong may block while it gathers entropy. It throws
        // NoSuchAlgorithmException, a GeneralSecurityException, if no strong source exists.
        val secureRandom = SecureRandom.getInstanceStrong()
        val passphraseBytes = ByteArray(PASSPHRASE_LENGTH_BYTES)

        // The bytes are returned only after use closes the stream, so the file is complete before
        // the database relies on it.
        cryptoHandler.getEncryptingOutputStream(FileOutputStream(file)).use {
            secureRandom.nextBytes(passphraseBytes)
            it.write(passphraseBytes)
        }
        passphraseBytes
    }
}
