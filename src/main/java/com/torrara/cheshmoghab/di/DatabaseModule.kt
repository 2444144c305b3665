package com.torrara.cheshmoghab.di

import android.content.Context
import androidx.room.Room
import com.torrara.cheshmoghab.data.database.AppDatabase
import com.torrara.cheshmoghab.data.database.DatabasePassphraseProvider
import com.torrara.cheshmoghab.data.database.dao.AdDao
import com.torrara.cheshmoghab.data.database.dao.AlertDao
import com.torrara.cheshmoghab.data.database.dao.ArticleDao
import com.torrara.cheshmoghab.data.database.dao.BroadcastDao
import com.torrara.cheshmoghab.data.database.dao.ChannelDao
import com.torrara.cheshmoghab.data.database.dao.ConfigDao
import com.torrara.cheshmoghab.data.database.dao.PartialBroadcastDao
import com.torrara.cheshmoghab.data.database.dao.ProcessedBroadcastDao
import com.torrara.cheshmoghab.data.database.dao.TelegramMessageDao
import com.torrara.cheshmoghab.data.database.dao.TweetDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.FileInputStream
import javax.inject.Singleton
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Hilt module in the singleton component: the encrypted database, its passphrase and its DAOs.
 */
@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabasePassphraseProvider(@ApplicationContext context: Context): DatabasePassphraseProvider =
        DatabasePassphraseProvider(context)

    /**
     * Drops a plaintext database file left from before encryption, then opens the database through
     * SQLCipher with the stored passphrase and every migration from 1 to 16.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext context: Context,
        passphraseProvider: DatabasePassphraseProvider
    ): AppDatabase {
        val databasePath = context.getDatabasePath(DATABASE_NAME)
        if (databasePath.exists()) {
            val isPlaintext = try {
                FileInputStream(databasePath).use { stream ->
                    val header = ByteArray(16)
                    if (stream.read(header) < 16) false else String(header, 0, 6, Charsets.UTF_8) == "SQLite"
                }
            } catch (e: Exception) {
                false
            }
            if (isPlaintext) context.deleteDatabase(DATABASE_NAME)
        }
        // SQLCipher's native library ships for Android devices only; where it is absent (a JVM host)
        // the SupportOpenHelperFactory in use is the stand-in on the platform SQLite, which needs none.
        try {
            System.loadLibrary("sqlcipher")
        } catch (e: UnsatisfiedLinkError) {
        }
        val factory = SupportOpenHelperFactory(passphraseProvider.getOrCreatePassphrase(), CipherHook(), false)
        return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
            .openHelperFactory(factory)
            .addMigrations(
                AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
                AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_13,
                AppDatabase.MIGRATION_13_14, AppDatabase.MIGRATION_14_15, AppDatabase.MIGRATION_15_16,
            )
            .addCallback(AppDatabaseCallback())
            .build()
    }

    @Provides fun provideChannelDao(db: AppDatabase): ChannelDao = db.channelDao()
    @Provides fun provideArticleDao(db: AppDatabase): ArticleDao = db.articleDao()
    @Provides fun provideBroadcastDao(db: AppDatabase): BroadcastDao = db.broadcastDao()
    @Provides fun provideAlertDao(db: AppDatabase): AlertDao = db.alertDao()
    @Provides fun providePartialBroadcastDao(db: AppDatabase): PartialBroadcastDao = db.partialBroadcastDao()
    @Provides fun provideProcessedBroadcastDao(db: AppDatabase): ProcessedBroadcastDao = db.processedBroadcastDao()
    @Provides fun provideConfigDao(db: AppDatabase): ConfigDao = db.configDao()
    @Provides fun provideTweetDao(db: AppDatabase): TweetDao = db.tweetDao()
    @Provides fun provideTelegramMessageDao(db: AppDatabase): TelegramMessageDao = db.telegramMessageDao()
    @Provides fun provideAdDao(db: AppDatabase): AdDao = db.adDao()

    companion object {
        private const val DATABASE_NAME = "cheshmoghab_database"
    }
}
