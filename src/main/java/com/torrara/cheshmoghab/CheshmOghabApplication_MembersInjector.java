/*
 * Fills the five injected fields of CheshmOghabApplication. Each field has its own Provider,
 * captured at construction. injectMembers calls get() on all of them in a fixed order and passes
 * each value to a static setter that writes the field directly. The setters can also be called one
 * at a time, and the InjectedFieldSignature on each names the field it writes.
 */
package com.torrara.cheshmoghab;

import com.torrara.cheshmoghab.data.crypto.KeyRotationManager;
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier;
import com.torrara.cheshmoghab.data.database.AppDatabase;
import com.torrara.cheshmoghab.data.fountain.FountainDecoder;
import com.torrara.cheshmoghab.domain.repository.BroadcastRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * QualifierMetadata lists no qualifiers, so each field is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class CheshmOghabApplication_MembersInjector implements MembersInjector<CheshmOghabApplication> {
  /**
   * Providers are kept instead of values, so no dependency is obtained until injectMembers runs.
   */
  private final Provider<BroadcastRepository> broadcastRepositoryProvider;

  private final Provider<KeyRotationManager> keyRotationManagerProvider;

  private final Provider<SignatureVerifier> signatureVerifierProvider;

  private final Provider<FountainDecoder> fountainDecoderProvider;

  private final Provider<AppDatabase> databaseProvider;

  public CheshmOghabApplication_MembersInjector(
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<KeyRotationManager> keyRotationManagerProvider,
      Provider<SignatureVerifier> signatureVerifierProvider,
      Provider<FountainDecoder> fountainDecoderProvider, Provider<AppDatabase> databaseProvider) {
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.keyRotationManagerProvider = keyRotationManagerProvider;
    this.signatureVerifierProvider = signatureVerifierProvider;
    this.fountainDecoderProvider = fountainDecoderProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Static factory used by the component; it only forwards to the constructor.
   */
  public static MembersInjector<CheshmOghabApplication> create(
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<KeyRotationManager> keyRotationManagerProvider,
      Provider<SignatureVerifier> signatureVerifierProvider,
      Provider<FountainDecoder> fountainDecoderProvider, Provider<AppDatabase> databaseProvider) {
    return new CheshmOghabApplication_MembersInjector(broadcastRepositoryProvider, keyRotationManagerProvider, signatureVerifierProvider, fountainDecoderProvider, databaseProvider);
  }

  @Override
  public void injectMembers(CheshmOghabApplication instance) {
    // Each get() may build a new instance or return a cached one, depending on the binding's
    // scope. These lines fix the order in which the five dependencies are obtained.
    injectBroadcastRepository(instance, broadcastRepositoryProvider.get());
    injectKeyRotationManager(instance, keyRotationManagerProvider.get());
    injectSignatureVerifier(instance, signatureVerifierProvider.get());
    injectFountainDecoder(instance, fountainDecoderProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  @InjectedFieldSignature("com.torrara.cheshmoghab.CheshmOghabApplication.broadcastRepository")
  public static void injectBroadcastRepository(CheshmOghabApplication instance,
      BroadcastRepository broadcastRepository) {
    // The setter assigns the field directly, so the field must be visible to this package and
    // cannot be private.
    instance.broadcastRepository = broadcastRepository;
  }

  @InjectedFieldSignature("com.torrara.cheshmoghab.CheshmOghabApplication.keyRotationManager")
  public static void injectKeyRotationManager(CheshmOghabApplication instance,
      KeyRotationManager keyRotationManager) {
    instance.keyRotationManager = keyRotationManager;
  }

  @InjectedFieldSignature("com.torrara.cheshmoghab.CheshmOghabApplication.signatureVerifier")
  public static void injectSignatureVerifier(CheshmOghabApplication instance,
      SignatureVerifier signatureVerifier) {
    instance.signatureVerifier = signatureVerifier;
  }

  @InjectedFieldSignature("com.torrara.cheshmoghab.CheshmOghabApplication.fountainDecoder")
  public static void injectFountainDecoder(CheshmOghabApplication instance,
      FountainDecoder fountainDecoder) {
    instance.fountainDecoder = fountainDecoder;
  }

  @InjectedFieldSignature("com.torrara.cheshmoghab.CheshmOghabApplication.database")
  public static void injectDatabase(CheshmOghabApplication instance, AppDatabase database) {
    instance.database = database;
  }
}
