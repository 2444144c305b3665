/*
 * Runs one of ten UI actions when invoked, picked by kind: copying article text or an ad link to
 * the clipboard, clearing all bookmarks, forwarding a sort option, a bookmark toggle, a channel id
 * or a font size to a callback, starting a scanner broadcast, opening the date settings, and
 * dismissing a clock warning. receiver and argument are untyped and cast per kind, so the pair
 * given to the three-argument constructor must match its kind. The Context and Ad constructor
 * always builds kind 3. Each branch returns Unit.
 */
package com.torrara.cheshmoghab.presentation.article;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.torrara.cheshmoghab.R;
import com.torrara.cheshmoghab.data.preferences.FontSizePreference;
import com.torrara.cheshmoghab.domain.entity.Ad;
import com.torrara.cheshmoghab.domain.entity.Article;
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarkSortOption;
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksViewModel;
import com.torrara.cheshmoghab.presentation.scanner.BroadcastDestination;
import com.torrara.cheshmoghab.presentation.scanner.ScannerUiState;
import com.torrara.cheshmoghab.presentation.scanner.ScannerViewModel;
import com.torrara.cheshmoghab.presentation.settings.ChannelSetting;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArticleActionHandler implements Function0 {
    public final int kind;
    public final Object argument;
    public final Object receiver;

    /**
     * Fixes kind 3, so argument is the Context and receiver the Ad whose link gets copied.
     */
    public ArticleActionHandler(Context context, Ad ad) {
        this.kind = 3;
        this.argument = context;
        this.receiver = ad;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Copy the article text to the clipboard, marked as sensitive on API 33+
                String shareText = ((ArticleDetailViewModel) this.receiver).shareArticle();
                // No copy and no toast when the view model has no text to share.
                if (shareText != null) {
                    Context context = (Context) this.argument;
                    Object systemService = context.getSystemService("clipboard");
                    ClipboardManager clipboardManager;
                    // The instanceof test is also false when the service lookup returns null,
                    // which skips the copy silently.
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager) systemService;
                    } else {
                        clipboardManager = null;
                    }
                    if (clipboardManager != null) {
                        ClipData clipData = ClipData.newPlainText(context.getString(R.string.article_clip_label), shareText);
                        // The sensitive flag is attached only on API 33 and above; older devices
                        // get a plain clip.
                        if (Build.VERSION.SDK_INT >= 33) {
                            PersistableBundle extras = new PersistableBundle();
                            extras.putBoolean("android.content.extra.IS_SENSITIVE", true);
                            clipData.getDescription().setExtras(extras);
                        }
                        clipboardManager.setPrimaryClip(clipData);
                        // The toast is shown only after the clip has been set.
                        Toast.makeText(context, context.getString(R.string.article_copied), 0).show();
                    }
                }
                return Unit.INSTANCE;
            }
            // All bookmarks are cleared first, then false is written into the state passed as
            // argument.
            case 1:
                ((BookmarksViewModel) this.receiver).clearAllBookmarks();
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // argument must be a BookmarkSortOption; it is forwarded unchanged to the receiver
            // callback.
            case 2:
                ((Function1) this.receiver).invoke((BookmarkSortOption) this.argument);
                return Unit.INSTANCE;
            case 3: {
                // Copy the ad link to the clipboard, marked as sensitive
                String link = ((Ad) this.receiver).getLink();
                Context context = (Context) this.argument;
                Object systemService = context.getSystemService("clipboard");
                ClipboardManager clipboardManager;
                if (systemService instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService;
                } else {
                    clipboardManager = null;
                }
                if (clipboardManager != null) {
                    // Unlike kind 0, the label is a fixed literal and the sensitive extra is set
                    // regardless of API level.
                    ClipData clipData = ClipData.newPlainText("ad_link", link);
                    PersistableBundle extras = new PersistableBundle();
                    extras.putBoolean("android.content.extra.IS_SENSITIVE", true);
                    clipData.getDescription().setExtras(extras);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(context, context.getString(R.string.ad_link_copied), 0).show();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Passes the inverse of the current flag, so a bookmarked article yields false and
                // an unbookmarked one true.
                Boolean toggled = !((Article) this.argument).isBookmarked();
                ((Function1) this.receiver).invoke(toggled);
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState mutableState = (MutableState) this.receiver;
                // Nothing is started while there is no current broadcast id; the destination is
                // read from the same state just afterwards.
                String broadcastId = ((ScannerUiState) mutableState.getValue()).getCurrentBroadcastId();
                if (broadcastId != null) {
                    BroadcastDestination broadcastDestination = ((ScannerUiState) mutableState.getValue()).getDestination();
                    ((Function2) this.argument).invoke(broadcastId, broadcastDestination);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Context context = (Context) this.argument;
                // startActivity can throw, for example when no activity handles this settings
                // action.
                try {
                    context.startActivity(new Intent("android.settings.DATE_SETTINGS").addFlags(268435456));
                } catch (Throwable e) {
                    // The failure is wrapped rather than rethrown, so invoke still returns Unit.
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            // The state is set to true before the view model is asked to dismiss the warning.
            case 7:
                ((MutableState) this.argument).setValue(Boolean.TRUE);
                ((ScannerViewModel) this.receiver).dismissClockWarning();
                return Unit.INSTANCE;
            case 8:
                ((Function1) this.receiver).invoke(((ChannelSetting) this.argument).getId());
                return Unit.INSTANCE;
            // Handles every kind not matched above; argument must be a FontSizePreference.
            default:
                ((Function1) this.receiver).invoke((FontSizePreference) this.argument);
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameters come in the order receiver, kind, argument, which differs from the field order.
     */
    public ArticleActionHandler(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
}
