/*
 * Dagger factory for FeedTabRequest, with the scope and qualifier metadata annotations. Each get()
 * builds a new instance with no dependencies and no caching.
 */
package com.torrara.cheshmoghab.presentation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedTabRequest_Factory implements Factory<FeedTabRequest> {
    @Override
    public FeedTabRequest get() {
        return new FeedTabRequest();
    }

    public static final class InstanceHolder {
    }
}
