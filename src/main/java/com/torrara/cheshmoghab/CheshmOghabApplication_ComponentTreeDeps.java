/*
 * Marker that Hilt reads to gather the dependencies of this application's component tree.
 */
package com.torrara.cheshmoghab;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class CheshmOghabApplication_ComponentTreeDeps {

  public CheshmOghabApplication_ComponentTreeDeps() {
  }
}
