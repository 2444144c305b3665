/*
 * Fills MainActivity's two injected fields. Providers captured at construction are read only when
 * injectMembers runs: the feed tab request first, then the preferences repository. Each value goes
 * through a static setter that assigns the field directly.
 */
package com.torrara.cheshmoghab;

import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository;
import com.torrara.cheshmoghab.presentation.navigation.FeedTabRequest;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FeedTabRequest> feedTabRequestProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public MainActivity_MembersInjector(Provider<FeedTabRequest> feedTabRequestProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.feedTabRequestProvider = feedTabRequestProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FeedTabRequest> feedTabRequestProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new MainActivity_MembersInjector(feedTabRequestProvider, userPreferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() follows its binding's scope, so a scoped FeedTabRequest may be shared with other
    // injection targets in that scope.
    injectFeedTabRequest(instance, feedTabRequestProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.torrara.cheshmoghab.MainActivity.feedTabRequest")
  public static void injectFeedTabRequest(MainActivity instance, FeedTabRequest feedTabRequest) {
    // Direct assignment means this field must be visible to this package.
    instance.feedTabRequest = feedTabRequest;
  }

  @InjectedFieldSignature("com.torrara.cheshmoghab.MainActivity.userPreferencesRepository")
  public static void injectUserPreferencesRepository(MainActivity instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }
}
