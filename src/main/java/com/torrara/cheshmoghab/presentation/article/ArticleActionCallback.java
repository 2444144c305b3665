/*
 * Runs one of three UI actions when invoked, picked by kind: 0 shares the current article as plain
 * text through a chooser, 1 clears focus and then calls two stored callbacks, and any other value
 * marks a feed article as read and passes its id on. The three untyped fields are cast differently
 * for each kind, so the constructor arguments must match the kind, or invoke throws
 * ClassCastException.
 */
package com.torrara.cheshmoghab.presentation.article;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import com.torrara.cheshmoghab.R;
import com.torrara.cheshmoghab.domain.entity.Article;
import com.torrara.cheshmoghab.presentation.feed.FeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ArticleActionCallback implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ArticleActionCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch returns Unit, so callers only get side effects.
        switch (this.kind) {
            case 0:
                // Share the article text through the system chooser
                String shareText = ((ArticleDetailViewModel) this.first).shareArticle();
                // shareArticle may yield null, in which case nothing is launched.
                if (shareText != null) {
                    // The title is read from the state holder at the moment of invocation, so it
                    // reflects the latest UI state; the article inside it may be null.
                    Article article = ((ArticleDetailUiState) ((State) this.third).getValue()).getArticle();
                    String title = article != null ? article.getTitle() : null;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    // Subject and title extras are only added for a non-blank title, so a title of
                    // "  " sends the text extra alone.
                    if (title != null && !StringsKt.isBlank(title)) {
                        intent.putExtra("android.intent.extra.SUBJECT", title);
                        intent.putExtra("android.intent.extra.TITLE", title);
                    }
                    intent.setType("text/plain");
                    Context context = (Context) this.second;
                    // The second field must be a Context that can start an activity; the chooser
                    // caption comes from a string resource.
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.article_share_via)));
                }
                return Unit.INSTANCE;
            // Focus is cleared without forcing before the two callbacks run, and the Function1
            // always receives null.
            case 1:
                ((FocusManager) this.first).clearFocus(false);
                ((Function1) this.second).invoke(null);
                ((Function0) this.third).invoke();
                return Unit.INSTANCE;
            // Covers every kind other than 0 and 1; the read mark is recorded before the id
            // reaches the third callback.
            default:
                Article clickedArticle = (Article) this.second;
                ((FeedViewModel) this.first).markAsRead(clickedArticle.getId());
                String id = clickedArticle.getId();
                ((Function1) this.third).invoke(id);
                return Unit.INSTANCE;
        }
    }
}
