/*
 * Builds and hands out the app's shared objects for each Android scope. SingletonCImpl owns one
 * lazily built instance of every app-wide service. Each instance comes from a SwitchingProvider
 * that picks a constructor by numeric id, wrapped in DoubleCheck so the first get() builds it and
 * later calls return the cached object. The encrypted Room database sits at the root: every DAO is
 * read from it, so the first DAO request opens it. Activity-retained, activity, fragment,
 * view-model, service and view components only keep references to the singleton, and
 * ViewModelCImpl builds view models from a SavedStateHandle. Each builder refuses to build until
 * its required seed has been set.
 */
package com.torrara.cheshmoghab

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import com.torrara.cheshmoghab.data.broadcast.BroadcastProcessor
import com.torrara.cheshmoghab.data.broadcast.ChannelUpdateProcessor
import com.torrara.cheshmoghab.data.compression.ZstdDecompressor
import com.torrara.cheshmoghab.data.crypto.ChannelKeyProvider
import com.torrara.cheshmoghab.data.crypto.ChannelKeyProviderImpl
import com.torrara.cheshmoghab.data.crypto.DefaultChannels
import com.torrara.cheshmoghab.data.crypto.KeyRotationManager
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier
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
import com.torrara.cheshmoghab.data.fountain.FountainDecoder
import com.torrara.cheshmoghab.data.preferences.SatelliteInfoRepository
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import com.torrara.cheshmoghab.data.repository.AdRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ArticleRepositoryImpl
import com.torrara.cheshmoghab.data.repository.BroadcastRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ChannelRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ConfigRepositoryImpl
import com.torrara.cheshmoghab.data.repository.TelegramRepositoryImpl
import com.torrara.cheshmoghab.data.repository.TweetRepositoryImpl
import com.torrara.cheshmoghab.di.AppDatabaseCallback
import com.torrara.cheshmoghab.di.CipherHook
import com.torrara.cheshmoghab.domain.repository.AdRepository
import com.torrara.cheshmoghab.domain.repository.ArticleRepository
import com.torrara.cheshmoghab.domain.repository.BroadcastRepository
import com.torrara.cheshmoghab.domain.repository.ChannelRepository
import com.torrara.cheshmoghab.domain.repository.ConfigRepository
import com.torrara.cheshmoghab.domain.repository.TelegramRepository
import com.torrara.cheshmoghab.domain.repository.TweetRepository
import com.torrara.cheshmoghab.domain.usecase.BookmarkArticleUseCase
import com.torrara.cheshmoghab.domain.usecase.DecodeBroadcastUseCase
import com.torrara.cheshmoghab.domain.usecase.GetArticlesUseCase
import com.torrara.cheshmoghab.presentation.article.ArticleDetailViewModel
import com.torrara.cheshmoghab.presentation.article.ArticleDetailViewModel_HiltModules
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksViewModel
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksViewModel_HiltModules
import com.torrara.cheshmoghab.presentation.feed.FeedSearchBus
import com.torrara.cheshmoghab.presentation.feed.FeedViewModel
import com.torrara.cheshmoghab.presentation.feed.FeedViewModel_HiltModules
import com.torrara.cheshmoghab.presentation.navigation.FeedTabRequest
import com.torrara.cheshmoghab.presentation.scanner.ScannerViewModel
import com.torrara.cheshmoghab.presentation.scanner.ScannerViewModel_HiltModules
import com.torrara.cheshmoghab.presentation.settings.SettingsViewModel
import com.torrara.cheshmoghab.presentation.settings.SettingsViewModel_HiltModules
import com.torrara.cheshmoghab.presentation.telegram.TelegramViewModel
import com.torrara.cheshmoghab.presentation.telegram.TelegramViewModel_HiltModules
import com.torrara.cheshmoghab.presentation.tools.ToolsViewModel
import com.torrara.cheshmoghab.presentation.tools.ToolsViewModel_HiltModules
import com.torrara.cheshmoghab.presentation.tweets.TweetsViewModel
import com.torrara.cheshmoghab.presentation.tweets.TweetsViewModel_HiltModules
import com.squareup.moshi.Moshi
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Holds every component and builder for the application as nested classes; the outer class itself
 * has no state.
 */
@DaggerGenerated
class DaggerCheshmOghabApplication_HiltComponents_SingletonC {

    /**
     * Declares no members, so the graph is created by constructing SingletonCImpl directly with an
     * ApplicationContextModule.
     */
    class Builder

    /**
     * One instance per process; applicationContextModule is the only source of the Context that
     * every Context-taking constructor below receives.
     */
    class SingletonCImpl(
        val applicationContextModule: ApplicationContextModule,
    ) : CheshmOghabApplication_HiltComponents.SingletonC() {
        /**
         * Self-reference handed to every SwitchingProvider and child builder, so all of them
         * resolve against this same graph and its cached instances.
         */
        val singletonCImpl: SingletonCImpl = this

        /**
         * The provider fields are initialized top to bottom, and ids do not follow declaration
         * order: signatureVerifier is id 0 but is declared after its dependencies. Nothing is
         * built until get() is called, so no provider may be resolved while the constructor is
         * still running, or it would read later fields that are still null.
         */
        val defaultChannelsProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 2))

        /**
         * Id 3 reads the DAO from appDatabase, so the first request for it opens the database (id
         * 4).
         */
        val channelDao: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 3))

        /**
         * Id 1 needs DefaultChannels (id 2) and ChannelDao (id 3), so resolving it also opens the
         * database.
         */
        val channelKeyProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 1))

        /**
         * Id 5 must be available before the database (id 4) can be built, because the database
         * asks it for the passphrase.
         */
        val passphraseProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 5))

        /**
         * Id 4 runs the plaintext-file check, loads the native library and configures Room.
         * Because of DoubleCheck this happens once per process, at the first database or DAO
         * request.
         */
        val appDatabase: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 4))

        /**
         * Id 6 is read from the database; SignatureVerifier is the only consumer in this graph.
         */
        val processedBroadcastDao: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 6))

        /**
         * Id 7 is one coroutine scope shared by everything that asks for it; here only
         * SignatureVerifier does.
         */
        val applicationScope: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 7))

        /**
         * Id 8 needs only the Context and DefaultChannels, so building it alone does not open the
         * database.
         */
        val keyRotationManager: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 8))

        /**
         * Id 0 is one instance shared by the application, BroadcastProcessor,
         * ChannelUpdateProcessor and SettingsViewModel.
         */
        val signatureVerifier: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 0))

        /**
         * Id 9 is a single decoder shared between the application field and
         * BroadcastRepositoryImpl.
         */
        val fountainDecoder: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 9))

        /**
         * Ids 11 through 17 are all read from the one cached AppDatabase, so every DAO of the same
         * kind is the same object across consumers.
         */
        val broadcastDaoProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 11))

        val partialBroadcastDaoProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 12))

        val alertDaoProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 13))

        val configDaoProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 14))

        val tweetDaoProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 15))

        val telegramMessageDaoProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 16))

        val adDaoProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 17))

        /**
         * Id 19 has no dependencies; BroadcastProcessor is its only consumer.
         */
        val zstdDecompressorProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 19))

        /**
         * Id 21 is shared by ChannelUpdateProcessor and ArticleRepositoryImpl.
         */
        val articleDaoProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 21))

        /**
         * Id 20 needs SignatureVerifier and KeyRotationManager, which are the same instances the
         * application receives.
         */
        val channelUpdateProcessorProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 20))

        /**
         * Id 18 ties the decompressor, SignatureVerifier and ChannelUpdateProcessor into one chain
         * used by the broadcast repository.
         */
        val broadcastProcessorProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 18))

        /**
         * Id 22 is shared by the broadcast repository, the article use cases and three view
         * models.
         */
        val articleRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 22))

        /**
         * Id 23 is built from the Context alone and is shared by the broadcast repository and
         * SettingsViewModel.
         */
        val satelliteInfoRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 23))

        /**
         * Id 10 has the widest constructor: resolving it pulls in eight DAOs, the fountain
         * decoder, the processor chain, the article and satellite repositories and the Context.
         */
        val broadcastRepository: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 10))

        /**
         * Id 24 is one instance reaching both MainActivity and SettingsViewModel.
         */
        val userPreferencesRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 24))

        /**
         * Id 25 is the same object in MainActivity and FeedViewModel, so any state it holds is
         * shared between them.
         */
        val feedTabRequestProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 25))

        /**
         * Id 27 is a plain Moshi built with no adapters added here; ChannelRepositoryImpl is its
         * only consumer.
         */
        val moshiProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 27))

        /**
         * Id 26 combines ChannelDao, DefaultChannels and Moshi; it is shared by four
         * view-model-scope consumers.
         */
        val channelRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 26))

        val adRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 28))

        /**
         * Id 29 is one instance handed to the feed, Telegram and tweets view models, so all three
         * see the same bus.
         */
        val feedSearchBusProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 29))

        /**
         * Ids 30 to 32 each wrap one DAO; their instances are shared by every view model that asks
         * for them.
         */
        val configRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 30))

        val tweetRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 31))

        val telegramRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 32))

        /**
         * Returns an empty set, so no value is contributed for this option.
         */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

        /**
         * Sets five fields on the application, and these are the first get() calls made for them.
         * App startup therefore opens the database and builds most of the singleton graph here.
         */
        override fun injectCheshmOghabApplication(application: CheshmOghabApplication) {
            // Resolving id 0 triggers id 1, which needs DefaultChannels (2) and ChannelDao (3).
            // ChannelDao opens the database (4), which needs the passphrase (5). Then id 0
            // resolves ProcessedBroadcastDao (6), the scope (7) and KeyRotationManager (8).
            application.signatureVerifier = signatureVerifier.get() as SignatureVerifier
            // The database is already cached by the previous line, so this returns the same
            // instance the DAOs came from.
            application.database = appDatabase.get() as AppDatabase
            application.fountainDecoder = fountainDecoder.get() as FountainDecoder
            application.keyRotationManager = keyRotationManager.get() as KeyRotationManager
            // Builds the remaining DAOs and the processor chain, reusing the cached decoder,
            // verifier, key manager and database.
            application.broadcastRepository = broadcastRepository.get() as BroadcastRepository
        }

        /**
         * A new builder is returned on each call, but every one shares this singleton graph.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
                ActivityRetainedCBuilder(singletonCImpl)

        /**
         * The builder built here keeps no link to the singleton, so service components get nothing
         * from this graph.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder()

        /**
         * One class serves every singleton binding; id selects the constructor. Without the
         * DoubleCheck wrapper on each field, every get() would build a fresh object.
         */
        class SwitchingProvider<T>(
            val singletonCImpl: SingletonCImpl,
            val id: Int,
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun `get`(): T {
                // An id with no case throws AssertionError with that id, so a new field must be
                // given a matching case here.
                when (id) {
                    0 -> return SignatureVerifier(singletonCImpl.channelKeyProvider.get() as
                                ChannelKeyProvider
                        , singletonCImpl.processedBroadcastDao.get() as ProcessedBroadcastDao
                        , singletonCImpl.applicationScope.get() as CoroutineScope
                        , singletonCImpl.keyRotationManager.get() as KeyRotationManager
                        ) as T
                    1 -> return ChannelKeyProviderImpl(singletonCImpl.defaultChannelsProvider.get()
                            as DefaultChannels
                    , singletonCImpl.channelDao.get() as ChannelDao
                    ) as T
                    2 -> return DefaultChannels() as T
                    // checkNotNullFromProvides throws if the DAO getter returns null, instead of
                    // caching null.
                    3 -> return Preconditions.checkNotNullFromProvides((singletonCImpl.appDatabase.get() as AppDatabase)
                            .channelDao()) as T
                    // Order matters: the Context and passphrase provider come first, then a
                    // plaintext file is deleted, then the native library is loaded, and only then
                    // is the factory created and Room configured.
                    4 -> {
                        val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                        val passphraseProvider = singletonCImpl.passphraseProvider.get() as DatabasePassphraseProvider
                        // This only resolves the path and does not create the file, so a first
                        // install skips the check below.
                        val databasePath = context.getDatabasePath("cheshmoghab_database")
                        // A missing file means Room will create a new encrypted database, so there
                        // is nothing to inspect.
                        if (databasePath.exists()) {
                            // A file that still starts with the plain SQLite header is unencrypted and gets dropped.
                            val isPlaintext = try {
                                FileInputStream(databasePath).use { stream ->
                                    val header = ByteArray(16)
                                    // Reading fewer than 16 bytes counts as not plaintext, which
                                    // keeps the file. For an empty file, read returns -1, so it is
                                    // kept too.
                                    if (stream.read(header) < 16) {
                                        false
                                    } else {
                                        // Only the first 6 of the 16 bytes read are compared. A
                                        // file starting with those six characters is deleted; an
                                        // encrypted file's leading bytes do not match that text,
                                        // so it stays.
                                        String(header, 0, 6, Charsets.UTF_8) == "SQLite"
                                    }
                                }
                            } catch (e: Exception) {
                                // Any failure opening or reading the file also keeps it, leaving
                                // the open attempt to Room.
                                false
                            }
                            if (isPlaintext) {
                                // Context.deleteDatabase removes the file and its companion
                                // journal files, so the old unencrypted contents are lost and Room
                                // creates a fresh database.
                                context.deleteDatabase("cheshmoghab_database")
                            }
                        }
                        // The native library must be loaded before SupportOpenHelperFactory is
                        // used, so that SQLCipher calls resolve when Room first opens the
                        // database.
                        // Where it is absent (a JVM host), the SupportOpenHelperFactory in use is the
                        // stand-in on the platform SQLite, which needs none.
                        try {
                            System.loadLibrary("sqlcipher")
                        } catch (e: UnsatisfiedLinkError) {
                        }
                        // The passphrase is fetched or created only at this point, after any
                        // plaintext file has already been removed.
                        val factory = SupportOpenHelperFactory(passphraseProvider.getOrCreatePassphrase(),
                                CipherHook(), false)
                        // The migrations cover each step from 1 up to 16, and Room applies
                        // consecutive ones. For example, a file at version 13 runs 13_14, 14_15
                        // and 15_16 in that order. With no fallback configured, a missing step
                        // makes the open fail.
                        return Room.databaseBuilder(context, AppDatabase::class.java, "cheshmoghab_database")
                                .openHelperFactory(factory)
                                .addMigrations(
                                        AppDatabase.MIGRATION_1_2,
                                        AppDatabase.MIGRATION_2_3,
                                        AppDatabase.MIGRATION_3_4,
                                        AppDatabase.MIGRATION_4_5,
                                        AppDatabase.MIGRATION_5_6,
                                        AppDatabase.MIGRATION_6_7,
                                        AppDatabase.MIGRATION_7_8,
                                        AppDatabase.MIGRATION_8_9,
                                        AppDatabase.MIGRATION_9_10,
                                        AppDatabase.MIGRATION_10_11,
                                        AppDatabase.MIGRATION_11_12,
                                        AppDatabase.MIGRATION_12_13,
                                        AppDatabase.MIGRATION_13_14,
                                        AppDatabase.MIGRATION_14_15,
                                        AppDatabase.MIGRATION_15_16,
                                )
                                .addCallback(AppDatabaseCallback())
                                .build() as T
                    }
                    // Takes only the Context, so it can be built before the database that depends
                    // on it.
                    5 -> return DatabasePassphraseProvider(Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                            )) as T
                    6 -> return Preconditions.checkNotNullFromProvides((singletonCImpl.appDatabase.get() as AppDatabase)
                            .processedBroadcastDao()) as T
                    // SupervisorJob keeps one failed child coroutine from cancelling the others in
                    // the shared scope, and work runs on the Default dispatcher.
                    7 -> return CoroutineScope(SupervisorJob() + Preconditions.checkNotNullFromProvides(Dispatchers.Default)) as T
                    // Depends on DefaultChannels (id 2), the same instance ChannelKeyProviderImpl
                    // receives.
                    8 -> return KeyRotationManager(Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                    , singletonCImpl.defaultChannelsProvider.get() as DefaultChannels
                    ) as T
                    9 -> return FountainDecoder() as T
                    // The last argument is the application-level Context from the module, not an
                    // activity.
                    10 -> return BroadcastRepositoryImpl(singletonCImpl.broadcastDaoProvider.get() as BroadcastDao
                    , singletonCImpl.partialBroadcastDaoProvider.get() as PartialBroadcastDao,
                            singletonCImpl.channelDao.get() as ChannelDao
                    , singletonCImpl.alertDaoProvider.get() as AlertDao
                    , singletonCImpl.configDaoProvider.get() as ConfigDao
                    , singletonCImpl.tweetDaoProvider.get() as TweetDao
                    , singletonCImpl.telegramMessageDaoProvider.get() as TelegramMessageDao
                    , singletonCImpl.adDaoProvider.get() as AdDao
                    , singletonCImpl.fountainDecoder.get() as FountainDecoder
                    , singletonCImpl.broadcastProcessorProvider.get() as BroadcastProcessor
                    , singletonCImpl.articleRepositoryProvider.get() as ArticleRepository
                    , singletonCImpl.satelliteInfoRepositoryProvider.get() as SatelliteInfoRepository
                    , Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                    ) as T
                    // Each of these cases reads one DAO from the cached database, so all DAOs
                    // share one Room instance and its connection.
                    11 -> return Preconditions.checkNotNullFromProvides((singletonCImpl.appDatabase.get() as AppDatabase)
                            .broadcastDao()) as T
                    12 -> return Preconditions.checkNotNullFromProvides((singletonCImpl.appDatabase.get() as AppDatabase)
                            .partialBroadcastDao()) as T
                    13 -> return Preconditions.checkNotNullFromProvides((singletonCImpl.appDatabase.get() as AppDatabase)
                            .alertDao()) as T
                    14 -> return Preconditions.checkNotNullFromProvides((singletonCImpl.appDatabase.get() as AppDatabase)
                            .configDao()) as T
                    15 -> return Preconditions.checkNotNullFromProvides((singletonCImpl.appDatabase.get() as AppDatabase)
                            .tweetDao()) as T
                    16 -> return Preconditions.checkNotNullFromProvides((singletonCImpl.appDatabase.get() as AppDatabase)
                            .telegramMessageDao()) as T
                    17 -> return Preconditions.checkNotNullFromProvides((singletonCImpl.appDatabase.get() as AppDatabase)
                            .adDao()) as T
                    // SignatureVerifier here is the same cached instance the application holds.
                    18 -> return BroadcastProcessor(singletonCImpl.zstdDecompressorProvider.get() as ZstdDecompressor
                    , singletonCImpl.signatureVerifier.get() as SignatureVerifier
                    , singletonCImpl.channelUpdateProcessorProvider.get() as ChannelUpdateProcessor
                    ) as T
                    19 -> return ZstdDecompressor() as T
                    // Resolving it pulls ArticleDao (id 21) as well as ChannelDao, so both come
                    // from the same database.
                    20 -> return ChannelUpdateProcessor(singletonCImpl.channelDao.get() as ChannelDao
                    , singletonCImpl.articleDaoProvider.get() as ArticleDao
                    , singletonCImpl.defaultChannelsProvider.get() as DefaultChannels
                    , singletonCImpl.signatureVerifier.get() as SignatureVerifier
                    , singletonCImpl.keyRotationManager.get() as KeyRotationManager
                    ) as T
                    21 -> return Preconditions.checkNotNullFromProvides((singletonCImpl.appDatabase.get() as AppDatabase)
                            .articleDao()) as T
                    // Gets the shared ArticleDao plus the application Context.
                    22 -> return ArticleRepositoryImpl(singletonCImpl.articleDaoProvider.get() as ArticleDao
                    , Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                    ) as T
                    23 -> return SatelliteInfoRepository(Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))) as T
                    24 -> return UserPreferencesRepository(Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))) as T
                    25 -> return FeedTabRequest() as T
                    26 -> return ChannelRepositoryImpl(singletonCImpl.channelDao.get() as ChannelDao
                    , singletonCImpl.defaultChannelsProvider.get() as DefaultChannels
                    , singletonCImpl.moshiProvider.get() as Moshi
                    ) as T
                    // Built with no custom adapters here.
                    27 -> return Moshi.Builder().build() as T
                    28 -> return AdRepositoryImpl(singletonCImpl.adDaoProvider.get() as AdDao) as T
                    29 -> return FeedSearchBus() as T
                    30 -> return ConfigRepositoryImpl(singletonCImpl.configDaoProvider.get() as ConfigDao) as T
                    31 -> return TweetRepositoryImpl(singletonCImpl.tweetDaoProvider.get() as TweetDao) as T
                    32 -> return TelegramRepositoryImpl(singletonCImpl.telegramMessageDaoProvider.get()
                            as TelegramMessageDao) as T
                    else -> throw AssertionError(id)
                }
            }
        }
    }

    /**
     * Has no members, so a service component injects nothing.
     */
    class ServiceCImpl : CheshmOghabApplication_HiltComponents.ServiceC()

    /**
     * Holds only the singleton and a retained lifecycle; activities built from it reach singleton
     * objects directly.
     */
    class ActivityRetainedCImpl(
        val singletonCImpl: SingletonCImpl,
    ) : CheshmOghabApplication_HiltComponents.ActivityRetainedC() {
        val activityRetainedCImpl: ActivityRetainedCImpl = this

        /**
         * DoubleCheck gives each retained component exactly one RetainedLifecycleImpl, so every
         * getActivityRetainedLifecycle call returns the same object.
         */
        val retainedLifecycleProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>())

        override fun activityComponentBuilder(): ActivityComponentBuilder =
                ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
                retainedLifecycleProvider.get() as ActivityRetainedLifecycle

        /**
         * Has a single binding, so it needs no id.
         */
        class SwitchingProvider<T> : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun `get`(): T = RetainedLifecycleImpl() as T
        }
    }

    /**
     * Each instance carries one SavedStateHandle. Use cases are cached per component, while
     * repositories come from the shared singleton.
     */
    class ViewModelCImpl(
        singletonCImpl: SingletonCImpl,
        activityRetainedCImpl: ActivityRetainedCImpl,
        val savedStateHandleProvider: SavedStateHandle,
    ) : CheshmOghabApplication_HiltComponents.ViewModelC() {
        /**
         * Wrapped in DoubleCheck, so within one component every view model asking for it gets the
         * same use case.
         */
        val getArticlesUseCaseProvider: Provider<GetArticlesUseCase> =
                DoubleCheck.provider(SwitchingProvider<GetArticlesUseCase>(singletonCImpl, this, 1))

        val bookmarkArticleUseCaseProvider: Provider<BookmarkArticleUseCase> =
                DoubleCheck.provider(SwitchingProvider<BookmarkArticleUseCase>(singletonCImpl, this, 2))

        /**
         * None of the view-model providers is wrapped in DoubleCheck, so each get() constructs a
         * new view model.
         */
        val articleDetailViewModelProvider: Provider<ArticleDetailViewModel> =
                SwitchingProvider<ArticleDetailViewModel>(singletonCImpl, this, 0)

        val bookmarksViewModelProvider: Provider<BookmarksViewModel> =
                SwitchingProvider<BookmarksViewModel>(singletonCImpl, this, 3)

        val feedViewModelProvider: Provider<FeedViewModel> =
                SwitchingProvider<FeedViewModel>(singletonCImpl, this, 4)

        /**
         * Id 6 is cached per component and is consumed only by ScannerViewModel (id 5).
         */
        val decodeBroadcastUseCaseProvider: Provider<DecodeBroadcastUseCase> =
                DoubleCheck.provider(SwitchingProvider<DecodeBroadcastUseCase>(singletonCImpl, this, 6))

        val scannerViewModelProvider: Provider<ScannerViewModel> =
                SwitchingProvider<ScannerViewModel>(singletonCImpl, this, 5)

        val settingsViewModelProvider: Provider<SettingsViewModel> =
                SwitchingProvider<SettingsViewModel>(singletonCImpl, this, 7)

        val telegramViewModelProvider: Provider<TelegramViewModel> =
                SwitchingProvider<TelegramViewModel>(singletonCImpl, this, 8)

        val toolsViewModelProvider: Provider<ToolsViewModel> =
                SwitchingProvider<ToolsViewModel>(singletonCImpl, this, 9)

        val tweetsViewModelProvider: Provider<TweetsViewModel> =
                SwitchingProvider<TweetsViewModel>(singletonCImpl, this, 10)

        /**
         * No view model here uses assisted injection, so this map is empty.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

        /**
         * Keys are class names as strings, resolved to classes by LazyClassKeyMap on lookup. The
         * eight entries must match getViewModelKeys, and a new view model needs an entry in both
         * plus a case in SwitchingProvider.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
                LazyClassKeyMap.of(MapBuilder.newMapBuilder<String, javax.inject.Provider<ViewModel>>(8)
                .put("com.torrara.cheshmoghab.presentation.article.ArticleDetailViewModel",
                articleDetailViewModelProvider as javax.inject.Provider<ViewModel>)
                .put("com.torrara.cheshmoghab.presentation.bookmarks.BookmarksViewModel",
                bookmarksViewModelProvider as javax.inject.Provider<ViewModel>)
                .put("com.torrara.cheshmoghab.presentation.feed.FeedViewModel",
                feedViewModelProvider as javax.inject.Provider<ViewModel>)
                .put("com.torrara.cheshmoghab.presentation.scanner.ScannerViewModel",
                scannerViewModelProvider as javax.inject.Provider<ViewModel>)
                .put("com.torrara.cheshmoghab.presentation.settings.SettingsViewModel",
                settingsViewModelProvider as javax.inject.Provider<ViewModel>)
                .put("com.torrara.cheshmoghab.presentation.telegram.TelegramViewModel",
                telegramViewModelProvider as javax.inject.Provider<ViewModel>)
                .put("com.torrara.cheshmoghab.presentation.tools.ToolsViewModel",
                toolsViewModelProvider as javax.inject.Provider<ViewModel>)
                .put("com.torrara.cheshmoghab.presentation.tweets.TweetsViewModel",
                tweetsViewModelProvider as javax.inject.Provider<ViewModel>)
                .build())

        /**
         * Same id dispatch as the singleton provider, but it can also read the component's
         * SavedStateHandle and cached use cases.
         */
        class SwitchingProvider<T>(
            val singletonCImpl: SingletonCImpl,
            val viewModelCImpl: ViewModelCImpl,
            val id: Int,
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun `get`(): T {
                when (id) {
                    // The SavedStateHandle is the one set on ViewModelCBuilder, so it is specific
                    // to this view model's component.
                    0 -> return ArticleDetailViewModel(viewModelCImpl.savedStateHandleProvider,
                            viewModelCImpl.getArticlesUseCaseProvider.get() as GetArticlesUseCase
                    , viewModelCImpl.bookmarkArticleUseCaseProvider.get() as
                            BookmarkArticleUseCase
                    , Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))) as T
                    // Both use cases wrap the same singleton ArticleRepository.
                    1 -> return GetArticlesUseCase(singletonCImpl.articleRepositoryProvider.get()
                            as ArticleRepository
                    ) as T
                    2 -> return BookmarkArticleUseCase(singletonCImpl.articleRepositoryProvider.get()
                            as ArticleRepository
                    ) as T
                    3 -> return BookmarksViewModel(viewModelCImpl.getArticlesUseCaseProvider.get()
                            as GetArticlesUseCase
                    , viewModelCImpl.bookmarkArticleUseCaseProvider.get() as
                            BookmarkArticleUseCase
                    ) as T
                    // Mixes per-component use cases with singleton repositories, the shared tab
                    // request and the shared search bus.
                    4 -> return FeedViewModel(viewModelCImpl.getArticlesUseCaseProvider.get() as
                            GetArticlesUseCase
                    , viewModelCImpl.bookmarkArticleUseCaseProvider.get() as
                            BookmarkArticleUseCase
                    , singletonCImpl.articleRepositoryProvider.get() as ArticleRepository
                    , singletonCImpl.channelRepositoryProvider.get() as ChannelRepository
                    , singletonCImpl.defaultChannelsProvider.get() as DefaultChannels
                    , singletonCImpl.adRepositoryProvider.get() as AdRepository
                    , singletonCImpl.feedTabRequestProvider.get() as FeedTabRequest
                    , singletonCImpl.feedSearchBusProvider.get() as FeedSearchBus
                    , viewModelCImpl.savedStateHandleProvider) as T
                    // Resolving the decode use case may be the first request for the broadcast
                    // repository if the application was not injected first; otherwise the cached
                    // one is reused.
                    5 -> return ScannerViewModel(Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)),
                            viewModelCImpl.savedStateHandleProvider
                    , viewModelCImpl.decodeBroadcastUseCaseProvider.get() as DecodeBroadcastUseCase
                    ) as T
                    // Both arguments are singletons, so every scanner component decodes through
                    // the same repository.
                    6 -> return DecodeBroadcastUseCase(singletonCImpl.broadcastRepository.get()
                            as BroadcastRepository
                    , singletonCImpl.channelRepositoryProvider.get() as
                            ChannelRepository
                    ) as T
                    // Contexts.getApplication turns the module's Context into the Application, and
                    // checkNotNullFromProvides throws if that yields null. This view model also
                    // gets the passphrase provider and the database directly.
                    7 -> return SettingsViewModel(Preconditions.checkNotNullFromProvides(Contexts.getApplication(
                            ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))),
                            singletonCImpl.channelRepositoryProvider.get() as ChannelRepository
                    , singletonCImpl.articleRepositoryProvider.get() as ArticleRepository
                    , singletonCImpl.configRepositoryProvider.get() as ConfigRepository
                    , singletonCImpl.tweetRepositoryProvider.get() as TweetRepository
                    , singletonCImpl.telegramRepositoryProvider.get() as
                            TelegramRepository
                    , singletonCImpl.adRepositoryProvider.get() as AdRepository
                    , singletonCImpl.userPreferencesRepositoryProvider.get() as
                            UserPreferencesRepository
                    , singletonCImpl.satelliteInfoRepositoryProvider.get() as
                            SatelliteInfoRepository
                    , singletonCImpl.passphraseProvider.get() as DatabasePassphraseProvider
                    , singletonCImpl.appDatabase.get() as AppDatabase
                    , singletonCImpl.signatureVerifier.get() as SignatureVerifier
                    ) as T
                    // The feed search bus here is the same instance FeedViewModel and
                    // TweetsViewModel receive.
                    8 -> return TelegramViewModel(singletonCImpl.telegramRepositoryProvider.get() as TelegramRepository
                    , singletonCImpl.adRepositoryProvider.get() as AdRepository
                    , singletonCImpl.feedSearchBusProvider.get() as FeedSearchBus
                    ) as T
                    // Takes only the config repository.
                    9 -> return ToolsViewModel(singletonCImpl.configRepositoryProvider.get() as ConfigRepository
                    ) as T
                    // Mirrors the Telegram case with the tweet repository in place of the Telegram
                    // one.
                    10 -> return TweetsViewModel(singletonCImpl.tweetRepositoryProvider.get() as TweetRepository
                    , singletonCImpl.adRepositoryProvider.get() as AdRepository
                    , singletonCImpl.feedSearchBusProvider.get() as FeedSearchBus
                    ) as T
                    else -> throw AssertionError(id)
                }
            }
        }
    }

    /**
     * Keeps references to both parents; it builds view-model factories and fragment builders from
     * them.
     */
    class ActivityCImpl(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : CheshmOghabApplication_HiltComponents.ActivityC() {
        val activityCImpl: ActivityCImpl = this

        override fun fragmentComponentBuilder(): FragmentComponentBuilder =
                FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

        /**
         * Each call creates a new factory with a fresh ViewModelCBuilder, so each view model
         * created through it gets its own ViewModelCImpl.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

        /**
         * Also returns a new builder on each call.
         */
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
                ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

        /**
         * The key strings must equal those in getHiltViewModelMap, or a view model listed in one
         * map cannot be found through the other.
         */
        override fun getViewModelKeys(): Map<Class<*>, Boolean> =
                LazyClassKeyMap.of(MapBuilder.newMapBuilder<String, Boolean>(8)
                .put("com.torrara.cheshmoghab.presentation.article.ArticleDetailViewModel",
                ArticleDetailViewModel_HiltModules.KeyModule.provide())
                .put("com.torrara.cheshmoghab.presentation.bookmarks.BookmarksViewModel",
                BookmarksViewModel_HiltModules.KeyModule.provide())
                .put("com.torrara.cheshmoghab.presentation.feed.FeedViewModel",
                FeedViewModel_HiltModules.KeyModule.provide())
                .put("com.torrara.cheshmoghab.presentation.scanner.ScannerViewModel",
                ScannerViewModel_HiltModules.KeyModule.provide())
                .put("com.torrara.cheshmoghab.presentation.settings.SettingsViewModel",
                SettingsViewModel_HiltModules.KeyModule.provide())
                .put("com.torrara.cheshmoghab.presentation.telegram.TelegramViewModel",
                TelegramViewModel_HiltModules.KeyModule.provide())
                .put("com.torrara.cheshmoghab.presentation.tools.ToolsViewModel",
                ToolsViewModel_HiltModules.KeyModule.provide())
                .put("com.torrara.cheshmoghab.presentation.tweets.TweetsViewModel",
                TweetsViewModel_HiltModules.KeyModule.provide())
                .build())

        /**
         * Both values are singletons, so every MainActivity instance shares them.
         */
        override fun injectMainActivity(activity: MainActivity) {
            activity.userPreferencesRepository = singletonCImpl.userPreferencesRepositoryProvider.get() as UserPreferencesRepository
            activity.feedTabRequest = singletonCImpl.feedTabRequestProvider.get() as FeedTabRequest
        }

        /**
         * Returns a builder with no link to this graph; view components inject nothing.
         */
        override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder()
    }

    /**
     * Has no members.
     */
    class ViewCImpl : CheshmOghabApplication_HiltComponents.ViewC()

    /**
     * Holds only the activity component; the other two arguments are not kept.
     */
    class FragmentCImpl(
        singletonCImpl: SingletonCImpl,
        activityRetainedCImpl: ActivityRetainedCImpl,
        val activityCImpl: ActivityCImpl,
    ) : CheshmOghabApplication_HiltComponents.FragmentC() {
        /**
         * Delegates to the activity, so fragments use the same view-model keys and singleton graph
         * as their host.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
                activityCImpl.getHiltInternalFactoryFactory()

        override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
                ViewWithFragmentCBuilder()
    }

    /**
     * Has no members.
     */
    class ViewWithFragmentCImpl : CheshmOghabApplication_HiltComponents.ViewWithFragmentC()

    /**
     * The service is stored only to satisfy the check in build; ServiceCImpl does not receive it.
     */
    class ServiceCBuilder : CheshmOghabApplication_HiltComponents.ServiceC.Builder {
        var service: Service? = null

        override fun build(): ServiceComponent {
            // checkBuilderRequirement throws IllegalStateException if service() was not called
            // first.
            Preconditions.checkBuilderRequirement(service, Service::class.java)
            return ServiceCImpl()
        }

        override fun service(service: Service): ServiceComponentBuilder {
            this.service = service
            return this
        }
    }

    /**
     * Both savedStateHandle and viewModelLifecycle must be set before build. Only the handle is
     * passed on; the lifecycle is just checked.
     */
    class ViewModelCBuilder(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : CheshmOghabApplication_HiltComponents.ViewModelC.Builder {
        var savedStateHandle: SavedStateHandle? = null
        var viewModelLifecycle: ViewModelLifecycle? = null

        override fun build(): ViewModelComponent {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
            // The checks above have already thrown on null, so the !! here does not fail.
            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
        }

        /**
         * Returns this so the setters can be chained before build.
         */
        override fun savedStateHandle(savedStateHandle: SavedStateHandle): ViewModelComponentBuilder {
            this.savedStateHandle = savedStateHandle
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
            this.viewModelLifecycle = viewModelLifecycle
            return this
        }
    }

    /**
     * The view is checked in build but not passed to the component.
     */
    class ViewCBuilder : CheshmOghabApplication_HiltComponents.ViewC.Builder {
        var view: View? = null

        override fun build(): ViewComponent {
            Preconditions.checkBuilderRequirement(view, View::class.java)
            return ViewCImpl()
        }

        override fun view(view: View): ViewComponentBuilder {
            this.view = view
            return this
        }
    }

    /**
     * Same pattern as ViewCBuilder: the view must be set, but the component does not keep it.
     */
    class ViewWithFragmentCBuilder : CheshmOghabApplication_HiltComponents.ViewWithFragmentC.Builder {
        var view: View? = null

        override fun build(): ViewWithFragmentComponent {
            Preconditions.checkBuilderRequirement(view, View::class.java)
            return ViewWithFragmentCImpl()
        }

        override fun view(view: View): ViewWithFragmentComponentBuilder {
            this.view = view
            return this
        }
    }

    /**
     * The fragment is required in build, but only the three parents reach FragmentCImpl.
     */
    class FragmentCBuilder(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl,
        val activityCImpl: ActivityCImpl,
    ) : CheshmOghabApplication_HiltComponents.FragmentC.Builder {
        var fragment: Fragment? = null

        override fun build(): FragmentComponent {
            Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
            return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
        }

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }
    }

    /**
     * activity() must be called before build; the activity itself does not reach ActivityCImpl.
     */
    class ActivityCBuilder(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : CheshmOghabApplication_HiltComponents.ActivityC.Builder {
        var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        override fun build(): ActivityComponent {
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
        }
    }

    /**
     * The holder must be set before build, though ActivityRetainedCImpl receives only the
     * singleton.
     */
    class ActivityRetainedCBuilder(
        val singletonCImpl: SingletonCImpl,
    ) : CheshmOghabApplication_HiltComponents.ActivityRetainedC.Builder {
        var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun build(): ActivityRetainedComponent {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
            return ActivityRetainedCImpl(singletonCImpl)
        }

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
                ActivityRetainedComponentBuilder {
            this.savedStateHandleHolder = savedStateHandleHolder
            return this
        }
    }
}
