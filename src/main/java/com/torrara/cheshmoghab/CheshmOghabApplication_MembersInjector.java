package com.torrara.cheshmoghab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CheshmOghabApplication_MembersInjector implements MembersInjector<CheshmOghabApplication> {
}
