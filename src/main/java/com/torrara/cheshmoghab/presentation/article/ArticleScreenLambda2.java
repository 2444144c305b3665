/*
 * Re-runs one of ten screen-level or list composables, picked by kind, with the arguments captured
 * from an earlier call and the Composer supplied on restart. The untyped first, function and
 * second fields are cast to whatever the selected composable expects, so the kind must match what
 * was stored or invoke throws ClassCastException. Every branch sets the lowest bit of the stored
 * change flags, passes them through updateChangedFlags and returns Unit. The four-argument
 * constructor exists only for the settings screen and fixes kind 6.
 */
package com.torrara.cheshmoghab.presentation.article;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torrara.cheshmoghab.domain.entity.Article;
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksScreenKt;
import com.torrara.cheshmoghab.presentation.feed.FeedScreenKt;
import com.torrara.cheshmoghab.presentation.scanner.ScannerScreenKt;
import com.torrara.cheshmoghab.presentation.scanner.ScannerViewModel;
import com.torrara.cheshmoghab.presentation.settings.SettingsScreenKt;
import com.torrara.cheshmoghab.presentation.settings.SettingsViewModel;
import com.torrara.cheshmoghab.presentation.telegram.TelegramScreenKt;
import com.torrara.cheshmoghab.presentation.telegram.TelegramViewModel;
import com.torrara.cheshmoghab.presentation.tweets.TweetsScreenKt;
import com.torrara.cheshmoghab.presentation.tweets.TweetsViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose restart lambda that re-invokes one of several composables, selected by {@code kind}. */
public final class ArticleScreenLambda2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Function function;
    public final Object second;
    public final int changed;

    /**
     * General constructor: kind comes last and decides how the three values are cast later.
     */
    public ArticleScreenLambda2(Object first, Function function, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.function = function;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changed;
        Object second = this.second;
        Function function = this.function;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kind 0: first is the article id string, function a Function0 and second the
                // ArticleDetailViewModel; the trailing 0 is passed through as-is.
                ArticleDetailScreenKt.ArticleDetailScreen((String) first, (Function0) function, (ArticleDetailViewModel) second, composer, flags, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kind 1: first is the bookmark list, function and second are Function1 callbacks.
                BookmarksScreenKt.BookmarksList((List) first, (Function1) function, (Function1) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kind 2: first is the query text and second the Modifier.
                BookmarksScreenKt.BookmarksSearchField((String) first, (Function1) function, (Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kind 3: first is the Article, and both callbacks are Function0.
                BookmarksScreenKt.BookmarkItem((Article) first, (Function0) function, (Function0) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kind 4: first is the message text and second the Modifier.
                FeedScreenKt.FeedStatusMessage((String) first, (Function0) function, (Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kind 5: first is the ScannerViewModel and second a Function2; the trailing 0 is
                // passed as-is.
                ScannerScreenKt.ScannerScreen((ScannerViewModel) first, (Function0) function, (Function2) second, composer, flags, 0);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kind 6: function is passed before first, matching the order of the four-argument
                // constructor.
                SettingsScreenKt.SettingsScreen((Function0) function, (Function0) first, (SettingsViewModel) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kind 7: first is the row's text and both callbacks are Function0.
                SettingsScreenKt.SettingsActionRow((String) first, (Function0) function, (Function0) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kind 8: first is a string and second the TelegramViewModel.
                TelegramScreenKt.TelegramScreen((String) first, (Function0) function, (TelegramViewModel) second, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind above 8 lands here, so only 9 is meant to reach TweetsScreen, with first a
            // string and second the TweetsViewModel.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TweetsScreenKt.TweetsScreen((String) first, (Function0) function, (TweetsViewModel) second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 6 so that function, first and second match the argument order of SettingsScreen.
     */
    public ArticleScreenLambda2(Function0 function, Function0 first, SettingsViewModel second, int changed) {
        this.kind = 6;
        this.function = function;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
