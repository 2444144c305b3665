/*
 * Entry point installed in the singleton component, through which the application requests its own
 * field injection. SingletonC implements it, and Hilt_CheshmOghabApplication calls its single
 * method.
 */
package com.torrara.cheshmoghab;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheshmOghabApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CheshmOghabApplication_GeneratedInjector {
  void injectCheshmOghabApplication(CheshmOghabApplication cheshmOghabApplication);
}
