/*
 * Stores two arguments and a changed mask so that Compose can re-run one of eleven two-argument
 * composables on recomposition. kind selects the target and decides what first and second are cast
 * to. Each branch passes updateChangedFlags(changed | 1) and the Composer as the trailing
 * arguments. The four-argument constructor takes an explicit kind, while the ToolsViewModel
 * constructor fixes kind at 10, which the switch reaches only through default. If the stored
 * arguments have the wrong types for their kind, the casts in invoke throw ClassCastException.
 */
package com.torrara.cheshmoghab.presentation.article;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.torrara.cheshmoghab.data.scanner.QrScannerService;
import com.torrara.cheshmoghab.domain.entity.ArticleCategory;
import com.torrara.cheshmoghab.domain.entity.Config;
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksError;
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksScreenKt;
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksViewModel;
import com.torrara.cheshmoghab.presentation.components.CategoryChipKt;
import com.torrara.cheshmoghab.presentation.feed.CategoryTabsKt;
import com.torrara.cheshmoghab.presentation.navigation.CheshmOghabBottomNavigationKt;
import com.torrara.cheshmoghab.presentation.scanner.CameraPreviewKt;
import com.torrara.cheshmoghab.presentation.scanner.ScannerScreenKt;
import com.torrara.cheshmoghab.presentation.scanner.TamperingAlert;
import com.torrara.cheshmoghab.presentation.settings.SettingsSectionKt;
import com.torrara.cheshmoghab.presentation.tools.ToolsScreenKt;
import com.torrara.cheshmoghab.presentation.tools.ToolsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes one of several two-argument composables, chosen by kind.
public final class ArticleScreenLambda implements Function2 {
  /**
   * Selects the branch in invoke. Values 0 to 9 each name one composable, and every other value,
   * including the 10 set by the ToolsViewModel constructor, runs ToolsScreen.
   */
  public final int kind;

  /**
   * First composable argument. Its runtime type must match the cast in the branch for kind, for
   * example a String for kind 0 or a NavController for kind 5.
   */
  public final Object first;

  /**
   * Second argument, usually a Modifier or a Function0 callback. For kind 8 it must be a
   * ComposableLambdaImpl, which becomes the settings item's content.
   */
  public final Object second;

  /**
   * Changed mask from the original call. invoke ORs in bit 0 before calling updateChangedFlags, so
   * a stored 6 is handed over as 7.
   */
  public final int changed;

  public ArticleScreenLambda(int changed, int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changedArg) {
    switch (this.kind) {
      case 0: {
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The String and the Function0 are passed in the order they are stored.
        ArticleDetailScreenKt.ArticleErrorState((String) this.first, (Function0) this.second, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 1: {
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only this branch passes an extra trailing 0 after the flags, which matches
        // BookmarksScreen's longer parameter list.
        BookmarksScreenKt.BookmarksScreen((Function1) this.first, (BookmarksViewModel) this.second, (Composer) composer, flags, 0);
        return Unit.INSTANCE;
      }
      case 2: {
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BookmarksScreenKt.BookmarksErrorState((BookmarksError) this.first, (Function0) this.second, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 3: {
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CategoryChipKt.CategoryChip((ArticleCategory) this.first, (Modifier) this.second, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 4: {
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function1 function1 = (Function1) this.first;
        CategoryTabsKt.ChannelTabs(function1, (Modifier) this.second, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 5: {
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CheshmOghabBottomNavigationKt.CheshmOghabBottomNavigation((NavController) this.first, (Modifier) this.second, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 6: {
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CameraPreviewKt.CameraPreview((QrScannerService) this.first, (Modifier) this.second, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 7: {
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScannerScreenKt.TamperingAlertDialog((TamperingAlert) this.first, (Function0) this.second, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 8: {
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // second is first cast to ComposableLambdaImpl and then widened to Function2, so storing
        // any other Function2 implementation here fails at that first cast.
        ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.second;
        SettingsSectionKt.SettingsItem((Modifier) this.first, (Function2) composableLambdaImpl, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      case 9: {
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ToolsScreenKt.ConfigCard((Config) this.first, (Function0) this.second, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      default: {
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments are swapped relative to how they are stored: second, the Function0, goes
        // first, and first, the ToolsViewModel, goes second, mirroring the constructor below.
        ToolsScreenKt.ToolsScreen((Function0) this.second, (ToolsViewModel) this.first, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Builds the ToolsScreen case. Kind 10 has no case label, so invoke handles it in default, and
   * this constructor stores the callback in second and the view model in first to match that
   * branch.
   */
  public ArticleScreenLambda(Function0 function0, ToolsViewModel toolsViewModel, int changed) {
    this.kind = 10;
    this.second = function0;
    this.first = toolsViewModel;
    this.changed = changed;
  }
}
