/*
 * Bundles unrelated no-argument actions behind one Function0, selecting the action by an integer
 * kind and casting the stored target to match. Kind 0 produces the key rotation manager's
 * encrypted preferences, 1 retries bookmarks loading, and 2 forwards to another function. Kinds 3
 * and 5 read Compose state, 4 opens the app's system settings page, and any other kind returns the
 * settings view model's localized context. Unlike the navigation callbacks, invoke returns Object,
 * so several kinds yield a value instead of Unit.
 */
package com.torrara.cheshmoghab.data.crypto;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.torrara.cheshmoghab.data.database.EncryptionUnavailableException;
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksViewModel;
import com.torrara.cheshmoghab.presentation.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final Object target;

    public ActionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Opens the encrypted rotation state and seeds it with the initial keys on first use
                KeyRotationManager manager = (KeyRotationManager) this.target;
                EncryptedSharedPreferences preferences;
                try {
                    MasterKey.Builder builder = new MasterKey.Builder(manager.context);
                    builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                    MasterKey key = builder.build();
                    preferences = (EncryptedSharedPreferences) EncryptedSharedPreferences.create(manager.context, "key_rotation_state", key,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                } catch (Exception exception) {
                    // The flag is set before throwing so the manager keeps a record that secure
                    // storage failed. No plain SharedPreferences fallback is opened on this path.
                    manager.encryptionUnavailable = true;
                    throw new EncryptionUnavailableException("EncryptedSharedPreferences is unavailable; key rotation state cannot be persisted securely",
                            exception);
                }
                // Seeding runs only when the initialized flag is absent or false, so stored keys
                // and counters survive later calls. All three counters start at zero; for example,
                // last_sequence_number begins at 0.
                if (!preferences.getBoolean("initialized", false)) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("active_public_key", manager.defaultChannels.getInitialActiveKey());
                    editor.putString("backup_public_key", manager.defaultChannels.getInitialBackupKey());
                    editor.putLong("last_sequence_number", 0L);
                    editor.putLong("last_applied_rotation_seq", 0L);
                    editor.putLong("last_rotation_applied_at", 0L);
                    editor.putBoolean("initialized", true);
                    // commit writes synchronously, so the seeded values are stored before the
                    // preferences are returned.
                    editor.commit();
                }
                return preferences;
            }
            case 1:
                ((BookmarksViewModel) this.target).retry();
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 3:
                // Returns the boxed current page index rather than Unit, so callers use this kind
                // as a value supplier.
                return ((PagerState) this.target).getCurrentPage();
            case 4:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = (Context) this.target;
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 5:
                // Accepts any numeric State value and converts it to Float; for example, an Int 3
                // becomes 3.0f.
                return Float.valueOf(((Number) ((State) this.target).getValue()).floatValue());
            default:
                return SettingsViewModel.resolveLocalizedContext((SettingsViewModel) this.target);
        }
    }
}
