/*
 * Sets up Room to open its database through SQLCipher, with a random 32-byte passphrase that is
 * written to disk only after AES-GCM encryption under an Android Keystore key. When the factory
 * runs, it reads or creates the passphrase, converts an existing plain SQLite file into an
 * encrypted one in place, and then builds the SQLCipher open helper with that passphrase. If the
 * stored passphrase cannot be decrypted, the passphrase file and the Keystore key are both
 * discarded and regenerated. If the database file cannot be read or converted, it is deleted, so
 * Room starts with a fresh encrypted database.
 */
package ru.x5.dalnetra.aura.common.database.security

import android.content.Context
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteNotADatabaseException
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

private const val PASSPHRASE_LENGTH_BYTES = 32
private const val KEY_ALIAS = "aura_database_passphrase_key"
private const val PASSPHRASE_FILE_NAME = "aura_database_passphrase.bin"

private const val ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore"
private const val AES_GCM_TRANSFORMATION = "AES/GCM/NoPadding"
private const val AES_KEY_SIZE_BITS = 256
private const val GCM_TAG_LENGTH_BITS = 128
private const val GCM_IV_LENGTH_BYTES = 12

/**
 * Включает шифрование базы данных через SQLCipher.
 *
 * SQLCipher подключается через OpenHelperFactory только для этой БД. Пароль БД не хранится
 * в открытом виде: он зашифрован ключом, который лежит в Android Keystore.
 *
 * Существующая незашифрованная БД переносится в зашифрованную.
 */
fun <T : RoomDatabase> RoomDatabase.Builder<T>.withEncryption(
    context: Context,
    databaseName: String
): RoomDatabase.Builder<T> {
    // The lambda acts as the factory's create method, so loading the passphrase and converting the
    // file happen each time Room asks it for a helper.
    return openHelperFactory { configuration ->
        // Грузим нативную либу SQLCipher явно.
        System.loadLibrary("sqlcipher")
        // After a recreation, a database encrypted under the previous passphrase no longer opens
        // with the new one.
        var passphrase = try {
            getOrCreatePassphrase(context)
        } catch (_: GeneralSecurityException) {
            // Сохраненный пароль не удалось получить: пересоздаем пароль и ключ.
            recreatePassphrase(context)
        }
        // Each of the three caught failures deletes the database file, so the helper below creates
        // an empty encrypted database; any other exception propagates out of the factory.
        try {
            encryptExistingDatabase(context, databaseName, passphrase)
        } catch (_: SQLiteNotADatabaseException) {
            // файл не читается как БД: удаляем его
            context.deleteDatabase(databaseName)
        } catch (_: SQLiteDatabaseCorruptException) {
            context.deleteDatabase(databaseName)
        } catch (_: IOException) {
            context.deleteDatabase(databaseName)
        }
        // The helper gets the same bytes used for the conversion, so the converted file opens with
        // them.
        SupportOpenHelperFactory(passphrase).create(configuration)
    }
}

/**
 * Пересоздает пароль БД и ключ Keystore, которым он зашифрован. Вызываем, когда прежний
 * недоступен.
 */
private fun recreatePassphrase(context: Context): ByteArray {
    // The file and the key are both removed, so getOrCreatePassphrase takes its creation branch
    // and encrypt generates a fresh Keystore key.
    File(context.filesDir, PASSPHRASE_FILE_NAME).delete()
    deleteKeystoreKey()
    return getOrCreatePassphrase(context)
}

/**
 * Возвращает пароль БД, расшифровывая сохраненный. Если его нет (первый запуск), генерирует новый.
 */
private fun getOrCreatePassphrase(context: Context): ByteArray {
    val file = File(context.filesDir, PASSPHRASE_FILE_NAME)
    if (file.exists()) {
        return decrypt(file.readBytes())
    }

    // The plain bytes are returned directly and only their encrypted form reaches the file, so the
    // first run needs no decrypt.
    val passphrase = ByteArray(PASSPHRASE_LENGTH_BYTES).also(SecureRandom()::nextBytes)
    file.writeBytes(encrypt(passphrase))
    return passphrase
}

/**
 * Переносит обычную SQLite-базу в зашифрованную перед первым открытием через SQLCipher.
 */
private fun encryptExistingDatabase(context: Context, databaseName: String, passphrase: ByteArray) {
    val databaseFile = context.getDatabasePath(databaseName)
    // A missing or zero-length file has nothing to convert, and Room creates the database itself.
    if (!databaseFile.exists() || databaseFile.length() == 0L) return
    // A file that already opens with the passphrase is encrypted, so the conversion runs only once
    // per file.
    if (opensWith(databaseFile, passphrase)) return

    // The temp file is created in the database's own directory, so the later rename stays within
    // one directory.
    val encryptedFile = File.createTempFile(
        "sqlcipher",
        ".tmp",
        databaseFile.parentFile
    )
    try {
        // The plain database is opened only so its user version can be read below.
        SQLiteDatabase.openDatabase(
            databaseFile.absolutePath,
            null,
            SQLiteDatabase.OPEN_READWRITE
        ).use { plainDatabase ->
            SQLiteDatabase.openDatabase(
                encryptedFile.absolutePath,
                passphrase,
                null,
                SQLiteDatabase.OPEN_READWRITE,
                null
            ).use { encryptedDatabase ->
                encryptedDatabase.rawExecSQL(
                    "ATTACH DATABASE '${databaseFile.absolutePath.replace("'", "''")}' " +
                        "AS plaintext KEY ''"
                )
                // Copies the schema and data from the attached plain file into main, which is the
                // encrypted temp file.
                encryptedDatabase.rawExecSQL("SELECT sqlcipher_export('main', 'plaintext')")
                encryptedDatabase.rawExecSQL("DETACH DATABASE plaintext")
                // Room reads this version to decide on migrations; without copying it, the new
                // file would report version 0.
                encryptedDatabase.version = plainDatabase.version
            }
        }

        // deleteDatabase also removes the journal and side files of the plain database before the
        // encrypted file takes its name.
        context.deleteDatabase(databaseName)
        if (!encryptedFile.renameTo(databaseFile)) {
            throw IOException("failed to move the encrypted database to ${databaseFile.absolutePath}")
        }
    } finally {
        // After a successful rename, the temp path no longer exists, so this only cleans up after
        // a failed conversion.
        encryptedFile.delete()
    }
}

/**
 * The query forces a read of the first page, where SQLCipher checks the key. A wrong key or a
 * plain file throws SQLiteNotADatabaseException and gives false; other exceptions propagate.
 */
private fun opensWith(databaseFile: File, passphrase: ByteArray): Boolean {
    return try {
        SQLiteDatabase.openDatabase(
            databaseFile.absolutePath,
            passphrase,
            null,
            SQLiteDatabase.OPEN_READWRITE,
            null
        ).use { database ->
            database.rawExecSQL("SELECT count(*) FROM sqlite_master")
        }
        true
    } catch (_: SQLiteNotADatabaseException) {
        false
    }
}

/** Шифрует пароль AES-GCM ключом Keystore. Результат: [IV][шифртекст+тег]. */
private fun encrypt(plain: ByteArray): ByteArray {
    val cipher = Cipher.getInstance(AES_GCM_TRANSFORMATION)
    cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
    // The cipher generates its own 12-byte IV and prefixes it to the output; for example, a
    // 32-byte passphrase gives 12 + 32 + 16 = 60 bytes.
    return cipher.iv + cipher.doFinal(plain)
}

/** Расшифровывает пароль тем же ключом, из результата [encrypt]. */
private fun decrypt(encrypted: ByteArray): ByteArray {
    // [IV][шифртекст+тег] должен содержать IV и непустое тело
    if (encrypted.size <= GCM_IV_LENGTH_BYTES) {
        // Using GeneralSecurityException lets the catch in withEncryption regenerate the
        // passphrase.
        throw GeneralSecurityException("passphrase file is truncated")
    }
    val cipher = Cipher.getInstance(AES_GCM_TRANSFORMATION)
    // The first 12 bytes are the IV; a tampered file or a different key fails in doFinal with
    // AEADBadTagException, a GeneralSecurityException subtype.
    val iv = GCMParameterSpec(GCM_TAG_LENGTH_BITS, encrypted, 0, GCM_IV_LENGTH_BYTES)
    cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), iv)
    return cipher.doFinal(encrypted, GCM_IV_LENGTH_BYTES, encrypted.size - GCM_IV_LENGTH_BYTES)
}

/** Возвращает AES-ключ из Android Keystore, создавая его при первом обращении. */
private fun getOrCreateKey(): SecretKey {
    // load(null) initialises the AndroidKeyStore provider, which needs no password.
    val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER).apply { load(null) }
    (keyStore.getKey(KEY_ALIAS, null) as? SecretKey)?.let { return it }

    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE_PROVIDER)
    // Randomized encryption forbids a caller-supplied IV when encrypting, which is why encrypt
    // passes none.
    keyGenerator.init(
        KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(AES_KEY_SIZE_BITS)
            .setRandomizedEncryptionRequired(true)
            .setUserAuthenticationRequired(false)
            .build()
    )
    return keyGenerator.generateKey()
}

/** Удаляет ключ из Keystore. */
private fun deleteKeystoreKey() {
    val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER).apply { load(null) }
    // Checking the alias first makes deletion a no-op when no key exists.
    if (keyStore.containsAlias(KEY_ALIAS)) {
        keyStore.deleteEntry(KEY_ALIAS)
    }
}
